package yo.lib.mp.model.landscape.author

/** The log tag of ZipLandscapeSaver (as the other author-landscape classes: "AuthorLandscape.<class>"). */
const val logTag = "AuthorLandscape.ZipLandscapeSaver"
