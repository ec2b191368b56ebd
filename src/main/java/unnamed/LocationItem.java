package unnamed;

/**
 * A saved place in a choice list: its name, whether it is chosen, and its id.
 */
public class LocationItem {
    public String name;
    public boolean selected;
    public long addressId;

    public LocationItem(String name, boolean selected, long addressId) {
        this.name = name;
        this.selected = selected;
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getAddressId() {
        return addressId;
    }
}
