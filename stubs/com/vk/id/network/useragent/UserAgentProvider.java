// Stand-in for the VK ID SDK user agent provider: the platform HTTP agent.
package com.vk.id.network.useragent;

public final class UserAgentProvider {
    public static String a(UserAgentProvider provider) {
        return System.getProperty("http.agent");
    }

    public static String b(UserAgentProvider provider) {
        return System.getProperty("http.agent");
    }

    public static String c(UserAgentProvider provider) {
        return System.getProperty("http.agent");
    }
}
