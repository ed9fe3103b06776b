package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter factory over a string format (the kotlinx-serialization converter's Factory,
 * as RequestBodies.create makes it): the holder's target is the format. A response body is decoded
 * from its whole text, and a request body is the encoded text with the given content type (Scene
 * kind 4), each with the format's serializer for the declared type.
 */
public final class MediaRequestBody extends Converter.Factory {
    public final MediaType contentType;
    public final MultiRoleHolder serializer;

    public MediaRequestBody(MediaType contentType, MultiRoleHolder serializer) {
        this.contentType = contentType;
        this.serializer = serializer;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        StringFormat format = (StringFormat) this.serializer.getTarget();
        ElementSerializer loader = FlowBuilder.getSerializer(format.serializersModule, type);
        // string() reads the whole body and closes it.
        return body -> format.decodeFromString(loader, body.string());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        StringFormat format = (StringFormat) this.serializer.getTarget();
        ElementSerializer saver = FlowBuilder.getSerializer(format.serializersModule, type);
        return new Scene(this.contentType, saver, format);
    }
}
