// Stand-in for the VK ID SDK HTTP response.
package com.vk.id.network.http;

public final class HttpResponse {
}
