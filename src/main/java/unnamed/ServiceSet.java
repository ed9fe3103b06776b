package unnamed;

import java.util.List;

/**
 * The components of an image loader (coil ComponentRegistry): its interceptors, mappers, keyers,
 * fetcher factories and decoder factories.
 */
public final class ServiceSet {
    public final List interceptors;
    public final List mappers;
    public final List keyers;
    public final List fetcherFactories;
    public final List decoderFactories;

    public ServiceSet(List interceptors, List mappers, List keyers, List fetcherFactories, List decoderFactories) {
        this.interceptors = interceptors;
        this.mappers = mappers;
        this.keyers = keyers;
        this.fetcherFactories = fetcherFactories;
        this.decoderFactories = decoderFactories;
    }
}
