package flc.ast.dialog;

/**
 * Receives the address confirmed in AddressDialog: the city and the street on two lines.
 */
public interface AddressListener {
    void onAddress(String address);
}
