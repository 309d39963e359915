package code.data;

/**
 * The store id is read-only. Price and currency can be replaced after creation.
 */
public interface BaseOffer {
    String getStoreId();

    String getPrice();

    void setPrice(String price);

    String getCurrency();

    void setCurrency(String currency);
}
