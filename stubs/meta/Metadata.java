// Stands in for the metadata type of the library that records.ParsedRecord comes from. That
// library is not named in the tree and no registry serves it under a known name; only the type is
// used.
package meta;

public final class Metadata {
}
