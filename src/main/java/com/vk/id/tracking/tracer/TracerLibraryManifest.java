package com.vk.id.tracking.tracer;

import unnamed.LibraryManifest;

/**
 * The tracer library's manifest: its namespace is the tracer package.
 */
public final class TracerLibraryManifest implements LibraryManifest {
    @Override
    public final String namespace() {
        return "com.vk.id.tracking.tracer";
    }
}
