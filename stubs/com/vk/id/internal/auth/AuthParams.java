// Stand-in for the VK ID SDK's auth parameters that its auth activity starts an auth with (the SDK is not served): a type only; the stand-in activity signs nobody in.
package com.vk.id.internal.auth;

public final class AuthParams {
}
