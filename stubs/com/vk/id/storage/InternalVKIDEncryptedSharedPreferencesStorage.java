// Stand-in for the VK ID SDK encrypted token storage: its plain shared preferences file.
package com.vk.id.storage;

import android.content.Context;
import android.content.SharedPreferences;

public final class InternalVKIDEncryptedSharedPreferencesStorage {
    public static SharedPreferences a(InternalVKIDEncryptedSharedPreferencesStorage storage, Context context) {
        return context.getSharedPreferences("vkid_storage", Context.MODE_PRIVATE);
    }
}
