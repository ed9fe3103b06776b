package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import coil.decode.DecodeResult;

import kotlin.jvm.functions.Function0;

/**
 * The blocking step that PermitGuard runs on the background dispatcher while it holds a permit
 * (kind 4): the image source's bytes decoded by BitmapFactory in the options' bitmap config, as a
 * drawable of the options' context, unsampled.
 */
public final class BlockingLoad implements Function0<Object> {
    public final PermitGuard guard;
    public final int kind;

    public BlockingLoad(PermitGuard guard, int kind) {
        this.guard = guard;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Buffer2 bytes = new Buffer2();
        bytes.writeAll(this.guard.getSemaphore().getMetadata());
        byte[] data = bytes.readByteArray(bytes.size);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = this.guard.getScope().config;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return new DecodeResult(new BitmapDrawable(this.guard.getScope().context.getResources(), bitmap), false);
    }
}
