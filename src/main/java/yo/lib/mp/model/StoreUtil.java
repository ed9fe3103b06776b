package yo.lib.mp.model;

import unnamed.AppContextHolder;
import unnamed.StoreFeatures;
import unnamed.StoreType;

/**
 * Links to the app's page in the store that the build is made for: the store app's own scheme to
 * open or rate it there, and a web page to share.
 */
public final class StoreUtil {
    public static final String getProductPageUrl() {
        String id = AppContextHolder.get().getPackageName();
        StoreType store = StoreFeatures.storeType;
        if (store == null) {
            store = StoreType.PLAY_STORE;
        }
        switch (store) {
            case SAMSUNG_APPS:
                return "samsungapps://ProductDetail/" + id;
            case AMAZON:
                return "amzn://apps/android?p=" + id;
            case HUAWEI:
                return "appmarket://details?id=" + id;
            case XIAOMI:
                return "mimarket://details?id=" + id;
            case RUSTORE:
            case RUSTORE_BETA:
            case RUSTORE_TV:
                return "rustore://apps.rustore.ru/app/" + id;
            default:
                return "market://details?id=" + id;
        }
    }

    public static final String getProductRatePageUrl() {
        return getProductPageUrl();
    }

    /**
     * The full version is bought on the app's own store page.
     */
    public static final String getUnlimitedStorePageUrl() {
        return getProductPageUrl();
    }

    public static final String getShortDownloadFreeUrl() {
        return "https://play.google.com/store/apps/details?id=" + AppContextHolder.get().getPackageName();
    }
}
