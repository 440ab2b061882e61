package s.dtech.az.adapter;

/**
 * Declares no fields or methods; HomeActivity only keeps a field of this type.
 */
public class MenuListAdapter {
}
