// Stand-in for Play services' map module (the Google Maps code that Play services lends the maps
// library on a device; Robolectric has no Play services, so the library's SupportMapFragment never
// gets a map): a Robolectric shadow of the library's module loader (com.google.android.gms.maps.
// internal.zzcc in play-services-maps 19.0.0), registered for every run in
// src/test/resources/robolectric.properties, that hands the served library a module of its own. The
// library then runs as on a device: MapsInitializer gets the renderer (LATEST) and gives
// CameraUpdateFactory and BitmapDescriptorFactory the module's factories, and each SupportMapFragment
// gets a map fragment whose getMapAsync calls back with a GoogleMap over a map of its own (MapStandIn).
// It draws nothing. What the app never calls it does not do (UnsupportedOperationException).
package yo.stub;

import android.app.Activity;
import android.content.Context;
import android.os.IInterface;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzcc;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.CameraPosition;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.function.UnaryOperator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = zzcc.class, isInAndroidSdk = false)
public final class MapsModuleStandIn {
    /** The renderer that the module reports (MapsInitializer reads 2 as LATEST). */
    public static final int RENDERER_LATEST = 2;

    private static final zzf MODULE = answer(zzf.class, new Module());

    /** The library's loader of Play services' map module: here the stand-in module, whatever the renderer. */
    @Implementation
    protected static zzf zza(Context context, MapsInitializer.Renderer renderer) {
        return MODULE;
    }

    /**
     * A Play services interface answered by target's public method of the same name and parameter
     * types (the library's obfuscated names where it has them); a void method that target lacks does
     * nothing, any other is one that the app never reaches.
     */
    static <T extends IInterface> T answer(Class<T> type, Object target) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return type.getSimpleName() + " of " + target;
                }
            }
            if (method.getName().equals("asBinder")) {
                // In this process: no binder.
                return null;
            }
            Method own;
            try {
                own = target.getClass().getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                if (method.getReturnType() == void.class) {
                    return null;
                }
                throw new UnsupportedOperationException("The map stand-in has no " + type.getName() + "." + method.getName());
            }
            try {
                return own.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }

    /** The module (the library's zzf): its factories and a map fragment for each SupportMapFragment. */
    public static final class Module {
        /** The renderer type. */
        public int zzd() {
            return RENDERER_LATEST;
        }

        /** The camera update factory. */
        public ICameraUpdateFactoryDelegate zze() {
            return answer(ICameraUpdateFactoryDelegate.class, new CameraUpdates());
        }

        /** A map fragment for the activity that the SupportMapFragment is in. */
        public IMapFragmentDelegate zzf(IObjectWrapper activity) {
            return answer(IMapFragmentDelegate.class, new MapFragment(ObjectWrapper.unwrap(activity)));
        }

        /** The bitmap descriptor factory. */
        public zzi zzj() {
            return answer(zzi.class, new BitmapDescriptors());
        }
    }

    /** Camera updates, each a change of the camera that the map applies (MapStandIn.moveCamera). */
    public static final class CameraUpdates {
        public IObjectWrapper newCameraPosition(CameraPosition position) {
            return ObjectWrapper.wrap((UnaryOperator<CameraPosition>) camera -> position);
        }
    }

    /** Marker icons: the map keeps the resource id or the bitmap that the app gives. */
    public static final class BitmapDescriptors {
        /** fromBitmap. */
        public IObjectWrapper zzg(android.graphics.Bitmap bitmap) {
            return ObjectWrapper.wrap(bitmap);
        }

        /** fromResource. */
        public IObjectWrapper zzk(int resourceId) {
            return ObjectWrapper.wrap(resourceId);
        }
    }

    /** The map fragment behind one SupportMapFragment: an empty view, and its map once the view is laid out. */
    public static final class MapFragment {
        public final MapStandIn map;

        MapFragment(Activity activity) {
            this.map = new MapStandIn(new View(activity));
        }

        public IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, android.os.Bundle savedState) {
            return ObjectWrapper.wrap(this.map.view);
        }

        /** Calls back on the main thread with the map, once its view has a size, as a map is ready when it has its surface. */
        public void getMapAsync(zzat callback) {
            this.map.whenLaidOut(() -> {
                try {
                    callback.zzb(this.map.delegate);
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            });
        }

        public void onDestroy() {
            this.map.destroy();
        }
    }
}
