/*
 * Price is held as a String next to its currency, not as a number.
 */
package code.data

/**
 * The store id is read-only. Price and currency can be replaced after creation.
 */
interface BaseOffer {
    val storeId: String

    var price: String

    var currency: String
}
