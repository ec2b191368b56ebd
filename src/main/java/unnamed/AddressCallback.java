package unnamed;

/**
 * What an AddressLookup reports: the id of the stored current address, or why there is none.
 */
public interface AddressCallback {
    void onAddressFound(long addressId);

    void onAddressFailed(Exception e);
}
