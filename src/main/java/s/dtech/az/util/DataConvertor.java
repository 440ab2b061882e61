/*
 * Declares an empty public class with no fields or methods.
 */
package s.dtech.az.util;

public class DataConvertor {
}
