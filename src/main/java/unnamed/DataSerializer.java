package unnamed;

import androidx.datastore.core.CorruptionException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Interface for serialization between a data type and an InputStream/OutputStream.
 */
public interface DataSerializer {

	/**
	 * The continuation parameter stands for the suspend form; readFrom signals unreadable data
	 * with CorruptionException.
	 */
	Object readFrom(InputStream input, Continuation2 cont) throws CorruptionException;

	Object writeTo(Object obj, OutputStream output, Continuation2 cont) throws IOException;

	Object getDefaultValue();
}
