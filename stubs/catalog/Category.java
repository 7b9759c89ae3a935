// Stands in for the category type of the library that records.ItemInfo comes from. That library
// is not named in the tree and no registry serves it under a known name; only the type is used.
package catalog;

public final class Category {
}
