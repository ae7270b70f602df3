/*
 * Declares a one-method interface that maps one untyped object to another.
 */
package n;

public interface Mapper {
    Object apply(Object input);
}
