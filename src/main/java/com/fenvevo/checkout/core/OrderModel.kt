/*
 * Holds the state of one checkout order: its line items, money totals, payment and transaction
 * ids, screen flags and pass-through parameters. It also turns the items into JSON arrays for a
 * request. Items and totals are set separately. setOrderItems, setTipAmount and
 * sendOrderUpdateEvent post an OrderUpdatedEvent, and setTransaction posts a
 * TransactionUpdatedEvent, on the injected event bus. Money formatting and the JSON currency field
 * read the currency code from UserDetailsProvider on each call, and the reset methods clear
 * different subsets of this state. The nested OrderItem, OrderItemTax and Totals types carry the
 * per-item and per-order values that the JSON builders read.
 */
package com.fenvevo.checkout.core

import android.text.TextUtils
import com.fenvevo.android.logging.Log
import com.fenvevo.base.common.util.ResourceProvider
import com.fenvevo.base.common.util.jsonUtil
import com.fenvevo.base.network.serverdriven.cube.model.Params
import com.fenvevo.checkout.core.events.OrderUpdatedEvent
import com.fenvevo.checkout.core.events.TransactionUpdatedEvent
import com.fenvevo.checkout.core.models.PaymentMethod
import com.fenvevo.checkout.core.models.Transaction
import com.fenvevo.core.tmp.bridge.user.UserDetailsProvider
import com.fenvevo.core.validatorsformatters.currency.BackendMoneyFormatUtils
import com.fenvevo.core.validatorsformatters.currency.BigDecimalUtils
import com.fenvevo.core.validatorsformatters.currency.LocalMoneyFormatUtils
import com.fenvevo.eventbus.integration.EventBusWrapper
import java.math.BigDecimal
import java.util.UUID
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

/**
 * The three collaborators arrive through the constructor and are also marked for field injection,
 * so an injector may assign them again after construction.
 */
class OrderModel(
    @field:Inject @JvmField internal var mEventBusWrapper: EventBusWrapper,
    @field:Inject @JvmField internal var mUserDetailsProvider: UserDetailsProvider,
    @field:Inject @JvmField internal var mResourceProvider: ResourceProvider
) {
    /**
     * -1 means no payment type is chosen; clearOrderPad and resetTransactionDetails put it back to
     * -1.
     */
    var paymentType: Int = -1
    private var mTransaction: Transaction? = null
    var serverTransactionId: String? = null

    @Deprecated("")
    var transactionCode: String? = null
    private var mOrderPad: MutableList<OrderItem> = ArrayList()
    var customerPhone: String? = null
    var signature: JSONObject? = null
    var merchantCode: String? = null

    var clientUniqueTransactionId: String? = null
    /**
     * Starts as an empty string, but resetServerTransactionDetails sets it to null, so readers
     * must handle both values.
     */
    var transactionId: String? = ""
    var paymentMethod: PaymentMethod? = null
    private var mSkipSuccessScreen: Boolean = false
    private var mSkipFailedScreen: Boolean = false

    var txGatewayTransactionId: String? = null
    /**
     * Only setSuccessScreenTimeout writes it; null means no timeout, which includes any
     * non-positive value passed in.
     */
    var successScreenTimeoutInSeconds: Int? = null
        private set
    var skipTxResult: Boolean = false
    /**
     * Null until first read through passThroughParams, which creates an empty Params on demand.
     */
    private var mPassThroughParams: Params? = null
    /**
     * setTotals replaces this instance as a whole, while setTipAmount changes the current instance
     * in place.
     */
    private var totals = Totals()

    fun getTotals(): Totals {
        return totals
    }

    fun setTotals(totals: Totals) {
        this.totals = totals
    }


    /**
     * Each new model gets its own random client transaction id; the other assignments repeat the
     * field defaults.
     */
    init {
        resetClientUniqueTransactionId()
        paymentType = -1
        this.skipTxResult = false

        setTotals(Totals())
    }

    fun formatAmount(amountBig: BigDecimal): String? {
        return LocalMoneyFormatUtils.formatAmount(amountBig, currency)
    }

    /**
     * Clears items, totals, tip, signature, customer phone, pass-through params, skipTxResult and
     * givenAmount, but keeps the server transaction ids and the transaction. Clearing the list in
     * place posts no event; the only OrderUpdatedEvent here comes from setTipAmount, and only when
     * the tip was not already zero.
     */
    fun clearOrderPad(resetClientId: Boolean) {
        if (!mOrderPad.isEmpty()) {
            mOrderPad.clear()
        }
        setTipAmount(BigDecimal.ZERO)
        clearCardAndCustomerData()

        paymentType = -1
        // The zero tip set above went into the old Totals; the fresh Totals also starts at zero,
        // so the result is the same.
        setTotals(Totals())
        // Passing false keeps the current client UUID even though the cart is emptied.
        if (resetClientId) {
            resetClientUniqueTransactionId()
        }
        resetPassThroughParams()
        skipTxResult = false
        givenAmount = null
    }

    /**
     * Always generates a new client transaction id.
     */
    fun clearOrderPad() {
        clearOrderPad(true)
    }

    private fun resetClientUniqueTransactionId() {
        clientUniqueTransactionId = UUID.randomUUID().toString()
    }

    fun getTransaction(): Transaction? {
        return mTransaction
    }

    /**
     * Every call posts an event, even when the same transaction or null is set again.
     */
    fun setTransaction(transaction: Transaction?) {
        this.mTransaction = transaction
        sendTransactionUpdatedEvent(transaction)
    }

    private fun sendTransactionUpdatedEvent(transaction: Transaction?) {
        Log.v("sendTransactionUpdatedEvent() called with: transaction = [$transaction]")
        mEventBusWrapper.postEvent(TransactionUpdatedEvent(transaction))
    }

    /**
     * Returns the backing list itself, not a copy. clearOrderPad empties the very list a caller
     * holds, while setOrderItems swaps in a different list that earlier holders will not see.
     */
    fun getOrderItems(): List<OrderItem> {
        return mOrderPad
    }

    /**
     * Keeps the caller's list itself, so later edits the caller makes to it change the order
     * without any event.
     */
    fun setOrderItems(orderPad: MutableList<OrderItem>) {
        this.mOrderPad = orderPad
        sendOrderUpdateEvent()
    }

    private fun setPassThroughParams(passThroughParams: Params?) {
        this.mPassThroughParams = passThroughParams
    }

    /**
     * The getter below never returns null, so the first call creates the Params before the map is
     * put into it.
     */
    fun addPassThroughParams(passThroughParamMap: MutableMap<String?, Any?>?) {
        passThroughParams!!.put(passThroughParamMap)
    }

    val passThroughParams: Params?
        get() {
            if (mPassThroughParams == null) {
                mPassThroughParams = Params()
            }

            return mPassThroughParams
        }

    fun clearCardAndCustomerData() {
        signature = null
        customerPhone = null
    }

    val grossAmount: BigDecimal?
        get() = totals.grossAmount()

    val gross: String?
        get() = LocalMoneyFormatUtils.formatAmount(grossAmount, currency)

    /**
     * Read from UserDetailsProvider on every access and not cached, so a currency change there
     * shows up in the next formatted amount or JSON payload.
     */
    val currency: String?
        get() = mUserDetailsProvider!!.getCurrencyCode()


    fun resetPassThroughParams() {
        setPassThroughParams(null)
    }

    /**
     * Clears the per-attempt client state and issues a new client UUID. It keeps the items, the
     * totals and the server-side ids that resetServerTransactionDetails clears.
     */
    fun resetTransactionDetails() {
        paymentType = -1
        clearCardAndCustomerData()
        resetClientUniqueTransactionId()
        resetPassThroughParams()
        givenAmount = null
    }

    /**
     * Posts no TransactionUpdatedEvent, unlike setTransaction(null).
     */
    fun resetServerTransactionDetails() {
        Log.v("resetServerTransactionDetails() called")
        serverTransactionId = null
        transactionCode = null
        mTransaction = null
        transactionId = null
    }

    fun sendOrderUpdateEvent() {
        Log.v("sendOrderUpdateEvent()")
        mEventBusWrapper.postEvent(OrderUpdatedEvent())
    }

    val count: Int
        get() = mOrderPad.size

    /**
     * Gets quantity.
     *
     * @return total quantity of all products in the OrderPad
     */
    val totalItemCount: Int
        get() {
            // Sums quantities, so two items of quantity 3 and 2 give 5, while count gives 2.
            var quantity = 0
            for (item in mOrderPad) {
                quantity += item.quantity
            }
            return quantity
        }

    fun setTipAmount(amount: BigDecimal?) {
        // The tip changes only when BigDecimalUtils.compareTo reports a difference, so giving the
        // same tip again posts nothing. A change from 0 to 1.50 updates the totals and posts one
        // event.
        if (BigDecimalUtils.compareTo(totals.tipAmount(), amount) != 0) {
            totals.setTipAmount(amount)
            sendOrderUpdateEvent()
            Log.d("tip amount change: $amount")
        }
    }

    /**
     * True only for an order of exactly one item whose tax rate id is NO_VAT_ID (-1), which the
     * item constructors store when given a null id. The single item built by
     * populateAffiliateOrderModel carries SDK_NO_VAT_ID (-2), so that order does not count.
     */
    fun isOrderFromTerminalMode(): Boolean {
        return this.count == 1 && mOrderPad[0].getTaxRateId() == -1L
    }

    fun setSuccessScreenTimeout(seconds: Int?) {
        // seconds must be non-null. 0 or a negative value stores null, while 30 is kept as 30.
        successScreenTimeoutInSeconds = if (seconds!! <= 0) null else seconds
    }

    /**
     * The two skip flags are independent, and neither clearOrderPad nor the reset methods touch
     * them.
     */
    fun setSkipSuccessScreen(skipSuccessScreen: Boolean) {
        mSkipSuccessScreen = skipSuccessScreen
    }

    fun setSkipFailedScreen(skipFailedScreen: Boolean) {
        mSkipFailedScreen = skipFailedScreen
    }

    fun skipSuccessScreen(): Boolean {
        return mSkipSuccessScreen
    }

    fun skipFailedScreen(): Boolean {
        return mSkipFailedScreen
    }

    /**
     * Return a json element with all the products in the orderpad
     *
     * @return JSONArray, or null if there are no products
     */
    fun getJsonProducts(): Any? {
        // Stays null until the first item with a positive quantity, so an empty order, or one
        // whose quantities are all zero or less, returns null rather than an empty array.
        var jsonProductsArray: JSONArray? = null
        for (orderItem in mOrderPad) {
            if (orderItem.quantity > 0) {
                val jsonProduct = JSONObject()
                // toLong drops any fractional part: a net price of 1250 stays 1250, while 12.50
                // becomes 12.
                jsonUtil.setValue(jsonProduct, "net_price", orderItem.netPrice!!.toLong())
                // Missing optional prices and a missing tax amount are written as explicit JSON
                // null, so the key is always present.
                if (orderItem.getGrossPrice() != null) {
                    jsonUtil.setValue(
                        jsonProduct,
                        "gross_price",
                        orderItem.getGrossPrice()!!.toLong()
                    )
                } else {
                    jsonUtil.setValue(jsonProduct, "gross_price", JSONObject.NULL)
                }
                jsonUtil.setValue(jsonProduct, "quantity", orderItem.quantity)
                if (orderItem.getSellingPrice() != null) {
                    jsonUtil.setValue(
                        jsonProduct,
                        "selling_price",
                        orderItem.getSellingPrice()!!.toLong()
                    )
                } else {
                    jsonUtil.setValue(jsonProduct, "selling_price", JSONObject.NULL)
                }

                // Tax
                // For the moment we can have only an array with one element
                val taxArray = JSONArray()
                // The tax array is always written: empty when the item has no OrderItemTax,
                // otherwise holding one object.
                if (orderItem.getTax() != null) {
                    taxArray.put(orderItem.getTax()!!.mapToJsonObject())
                }
                jsonUtil.setValue(jsonProduct, "tax", taxArray)

                if (orderItem.getTaxAmount() != null) {
                    jsonUtil.setValue(
                        jsonProduct, "tax_amount",
                        orderItem.getTaxAmount()!!.toLong()
                    )
                } else {
                    jsonUtil.setValue(jsonProduct, "tax_amount", JSONObject.NULL)
                }
                jsonUtil.setValue(jsonProduct, "currency", currency)
                jsonUtil.setValue(jsonProduct, "item_name", orderItem.productName)
                // Catalog items send their ids and category data, while custom items keep the same
                // keys with empty strings. Both send priceId as id, which is null for items built
                // without one.
                if (!orderItem.isCustomItem) {
                    jsonUtil.setValue(jsonProduct, "id", orderItem.priceId)
                    jsonUtil.setValue(jsonProduct, "item_id", orderItem.getItemId())
                    jsonUtil.setValue(jsonProduct, "variant_id", orderItem.getVariantId())
                    jsonUtil.setValue(
                        jsonProduct, "variant_description",
                        orderItem.variantName
                    )
                    jsonUtil.setValue(jsonProduct, "category_id", orderItem.getCategoryId())
                    jsonUtil.setValue(jsonProduct, "category_name", orderItem.getCategoryName())
                } else {
                    jsonUtil.setValue(jsonProduct, "id", orderItem.priceId)
                    jsonUtil.setValue(jsonProduct, "item_id", "")
                    jsonUtil.setValue(jsonProduct, "variant_id", "")
                    jsonUtil.setValue(jsonProduct, "variant_description", "")
                    jsonUtil.setValue(jsonProduct, "category_id", "")
                    jsonUtil.setValue(jsonProduct, "category_name", "")
                }
                if (jsonProductsArray == null) {
                    jsonProductsArray = JSONArray()
                }

                jsonProductsArray.put(jsonProduct)
            }
        }

        return jsonProductsArray
    }

    /**
     * @return the jsonCatalogIds
     */
    fun getJsonPriceIds(): Any? {
        // Only catalog items with a positive quantity add an id and a quantity, so an order with
        // only custom items returns null here.
        var jsonCatalogIds: JSONArray? = null
        for (orderItem in mOrderPad) {
            val quantity = orderItem.quantity
            if (quantity > 0) {
                if (!orderItem.isCustomItem) {
                    val catalogId = JSONObject()
                    jsonUtil.setValue(catalogId, "id", orderItem.priceId)
                    jsonUtil.setValue(catalogId, "quantity", quantity)
                    if (jsonCatalogIds == null) {
                        jsonCatalogIds = JSONArray()
                    }
                    jsonCatalogIds.put(catalogId)
                }
            }
        }
        return jsonCatalogIds
    }

    /**
     * @return the jsonCustomItems
     */
    val jsonCustomItems: Any?
        get() {
            // Does for custom items what getJsonPriceIds does for catalog items. Each qualifying
            // item adds a title, amount, quantity and sometimes a vat_id, and the result is null
            // when no item qualifies.
            var jsonCustomItems: JSONArray? = null
            for (orderItem in mOrderPad) {
                val quantity = orderItem.quantity
                if (quantity > 0) {
                    if (orderItem.isCustomItem) {
                        val customItem = JSONObject()
                        jsonUtil.setValue(customItem, "title", orderItem.productName)
                        // The amount is sent as a string formatted by FIVE_DIGIT_NUMBER_FORMAT,
                        // not as the long used in getJsonProducts.
                        jsonUtil.setValue(
                            customItem, "amount",
                            BackendMoneyFormatUtils.FIVE_DIGIT_NUMBER_FORMAT.format(
                                orderItem.netPrice
                            )
                        )
                        // Both tax rate id sentinels, SDK_NO_VAT_ID and NO_VAT_ID, leave vat_id
                        // out; an item with rate id 7 sends vat_id 7.
                        if (orderItem.getTaxRateId() != -2L && orderItem.getTaxRateId() != -1L) {
                            jsonUtil.setValue(customItem, "vat_id", orderItem.getTaxRateId())
                        }

                        jsonUtil.setValue(customItem, "quantity", quantity)
                        if (jsonCustomItems == null) {
                            jsonCustomItems = JSONArray()
                        }
                        jsonCustomItems.put(customItem)
                    }
                }
            }
            return jsonCustomItems
        }

    /**
     * Replaces the order with one custom item for a single confirmed amount and builds the totals
     * directly rather than from the items. The item price is in minor units, while the totals keep
     * the major-unit amount.
     */
    fun populateAffiliateOrderModel(
        productName: String?,
        amountToConfirm: BigDecimal,
        tip: BigDecimal,
        currency: String?
    ) {
        var productName = productName
        // A null or empty name falls back to a string resource.
        if (TextUtils.isEmpty(productName)) {
            productName = mResourceProvider.context.getString(R.string.sumup_dashboard)
        }
        val orderPad: MutableList<OrderItem> = ArrayList<OrderItem>()
        // The given currency only chooses the decimal shift; the JSON builders still use the
        // currency from the provider.
        var theCurrency = currency
        if (theCurrency == null) {
            theCurrency = this.currency
        }
        // Currencies without minor units
        val decimals: Int = when (theCurrency) {
            "BIF", "CLP", "DJF", "GNF", "ISK", "JPY", "KMF", "KRW", "MGA",
            "PYG", "RWF", "UGX", "VND", "VUV", "XAF", "XOF", "XPF" -> 0
            else -> 2
        }
        // movePointRight converts to minor units: 12.34 in EUR gives 1234, while 500 in JPY stays
        // 500 because decimals is 0.
        val priceAsNetAmountInCents = amountToConfirm.movePointRight(decimals)
        // The item has quantity 1, gross and selling prices equal to this net value, zero tax and
        // SDK_NO_VAT_ID.
        orderPad.add(OrderItem(priceAsNetAmountInCents, productName))
        // Posts an OrderUpdatedEvent; setTotals below posts none.
        this.setOrderItems(orderPad)
        val grossAmount = amountToConfirm
        val subTotal = amountToConfirm
        val tax = BigDecimal.ZERO
        val tipAmount = tip
        // Gross and subtotal both equal the confirmed amount, and tax is zero. The tip is stored
        // without the change check in setTipAmount. totalAmount then gives 20.00 plus a 2.00 tip
        // as 22.00.
        this.setTotals(Totals(grossAmount, subTotal, tax, tipAmount))
    }

    /**
     * Cleared by clearOrderPad and resetTransactionDetails.
     */
    var givenAmount: BigDecimal? = null

    /**
     * Holds the money values for one order. Only the tip can change after construction, so a new
     * gross, subtotal or tax needs a new instance passed to setTotals.
     */
    class Totals(
        private val mGrossAmount: BigDecimal,
        subTotal: BigDecimal,
        tax: BigDecimal,
        tip: BigDecimal
    ) {
        private val mSubTotalAmount: BigDecimal
        private val mTaxAmount: BigDecimal
        private var mTipAmount: BigDecimal? = null

        /**
         * All-zero totals, used at construction and by clearOrderPad.
         */
        constructor() : this(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)

        init {
            this.mSubTotalAmount = subTotal
            this.mTaxAmount = tax
            this.mTipAmount = tip
        }

        fun grossAmount(): BigDecimal? {
            return mGrossAmount
        }

        fun subTotalAmount(): BigDecimal? {
            return mSubTotalAmount
        }

        fun taxAmount(): BigDecimal? {
            return mTaxAmount
        }

        fun tipAmount(): BigDecimal? {
            return mTipAmount
        }

        /**
         * Gross plus tip, so 10.00 with a tip of 1.50 gives 11.50; the tip must be non-null here.
         */
        fun totalAmount(): BigDecimal {
            return grossAmount()!!.add(tipAmount())
        }

        fun setTipAmount(amount: BigDecimal?) {
            mTipAmount = amount
        }
    }

    /**
     * Immutable tax details for one item. OrderItem builds one only when the id, legacy id, name
     * and rate are all present.
     */
    class OrderItemTax(
        private val mTaxId: String?,
        private val mTaxLegacyId: Long?,
        private val mTaxName: String?,
        private val mTaxRate: BigDecimal?,
        private val mTaxAmount: BigDecimal?
    ) {
        fun getTaxId(): String? {
            return mTaxId
        }

        fun getTaxName(): String? {
            return mTaxName
        }

        fun getTaxRate(): BigDecimal? {
            return mTaxRate
        }

        fun getTaxAmount(): BigDecimal? {
            return mTaxAmount
        }

        /**
         * Rate and amount go through toLong, so fractional parts are dropped: a rate of 19 stays
         * 19, and 7.5 becomes 7.
         */
        fun mapToJsonObject(): JSONObject {
            val tax = JSONObject()
            jsonUtil.setValue(tax, "id", mTaxId)
            jsonUtil.setValue(tax, "legacy_id", mTaxLegacyId)
            jsonUtil.setValue(tax, "name", mTaxName)
            jsonUtil.setValue(tax, "rate", mTaxRate!!.toLong())
            jsonUtil.setValue(tax, "amount", mTaxAmount!!.toLong())
            return tax
        }
    }

    /**
     * One order line, either a catalog variant or a custom amount. It is built through the
     * constructors or the companion factories and offers only read access afterwards.
     */
    class OrderItem {
        private var mVariantInternalId: Long? = null
        var variantName: String? = null
            private set
        private var mUnitNetPrice: BigDecimal? = null
        private var mQuantity = 0
        private var mIsCustomItem = false
        private var mProductName: String? = null
        private var mUnitGrossPrice: BigDecimal? = null
        private var mSellingPrice: BigDecimal? = null
        private var mItemId: String? = null
        private var mVariantId: String? = null
        private var mCategoryId: String? = null
        private var mCategoryName: String? = null
        private var mTaxAmount: BigDecimal? = null
        private var mTax: OrderItemTax? = null
        /**
         * Stays 0 for items from fromProductVariantItem. The other constructors set it from the
         * given id, from NO_VAT_ID (-1) when that id is null, or from SDK_NO_VAT_ID.
         */
        private var mTaxRateId: Long = 0

        /**
         * Builds a catalog variant with no gross price, selling price or tax data, so
         * getJsonProducts writes null for those fields.
         */
        private constructor(
            priceId: Long,
            variantName: String?,
            unitNetPrice: BigDecimal,
            quantity: Int,
            productName: String?
        ) {
            this.mVariantInternalId = priceId
            this.variantName = variantName
            this.mUnitNetPrice = unitNetPrice
            this.mQuantity = quantity
            this.mIsCustomItem = false
            this.mProductName = productName
        }

        constructor(
            variantName: String,
            unitNetPrice: BigDecimal,
            priceId: Long,
            productName: String,
            isCustomItem: Boolean,
            taxRateId: Long?,
            quantity: Int
        ) {
            this.variantName = variantName
            this.mUnitNetPrice = unitNetPrice
            this.mVariantInternalId = priceId
            this.mProductName = productName
            // A null tax rate id becomes NO_VAT_ID.
            mTaxRateId = if ((taxRateId != null)) taxRateId else -1
            this.mQuantity = quantity
            this.mIsCustomItem = isCustomItem
        }


        /**
         * Builds a custom item with no price id, so the JSON builders send a null id for it.
         */
        private constructor(
            unitNetPrice: BigDecimal?,
            quantity: Int,
            productName: String?,
            taxRateId: Long?
        ) {
            this.mUnitNetPrice = unitNetPrice
            this.mTaxRateId = if ((taxRateId != null)) taxRateId else -1
            this.mQuantity = quantity
            this.mProductName = productName
            mIsCustomItem = true
        }

        /**
         * Builds a full line item whose tax rate id comes from the legacy tax id.
         */
        constructor(
            priceId: Long?,
            unitNetPrice: BigDecimal,
            unitGrossPrice: BigDecimal?,
            quantity: Int,
            taxAmount: BigDecimal?,
            sellingPrice: BigDecimal?,
            itemId: String?,
            productName: String?,
            variantId: String?,
            variantName: String?,
            categoryId: String?,
            categoryName: String?,
            taxId: String?,
            taxLegacyId: Long?,
            taxName: String?,
            taxRate: BigDecimal?,
            isCustomItem: Boolean
        ) {
            this.mVariantInternalId = priceId
            this.mUnitNetPrice = unitNetPrice
            this.mUnitGrossPrice = unitGrossPrice
            this.mQuantity = quantity
            this.mTaxAmount = taxAmount
            this.mSellingPrice = sellingPrice
            this.mItemId = itemId
            this.mProductName = productName
            this.mVariantId = variantId
            this.variantName = variantName
            this.mCategoryId = categoryId
            this.mCategoryName = categoryName
            mTaxRateId = if ((taxLegacyId != null)) taxLegacyId else -1
            // If any of the four tax fields is missing, the item gets no OrderItemTax and
            // getJsonProducts sends an empty tax array.
            mTax = if ((taxId != null && taxLegacyId != null
                        && taxRate != null && taxName != null)
            ) OrderItemTax(taxId, taxLegacyId, taxName, taxRate, taxAmount) else null
            this.mIsCustomItem = isCustomItem
        }

        /**
         * Builds the single custom item used by populateAffiliateOrderModel, where all three
         * prices share one value.
         */
        constructor(unitNetPrice: BigDecimal, productName: String?) {
            this.variantName = ""
            this.mUnitNetPrice = unitNetPrice
            this.mUnitGrossPrice = unitNetPrice
            this.mSellingPrice = unitNetPrice
            this.mProductName = productName
            this.mTaxRateId = SDK_NO_VAT_ID
            this.mTaxAmount = BigDecimal.ZERO
            this.mQuantity = 1
            mIsCustomItem = true
        }

        val priceId: Long?
            get() = mVariantInternalId

        val netPrice: BigDecimal?
            get() = mUnitNetPrice

        val quantity: Int
            get() = mQuantity

        val isCustomItem: Boolean
            get() = mIsCustomItem

        val productName: String?
            get() = mProductName

        fun getGrossPrice(): BigDecimal? {
            return mUnitGrossPrice
        }

        fun getTaxAmount(): BigDecimal? {
            return mTaxAmount
        }

        fun getItemId(): String? {
            return mItemId
        }

        fun getVariantId(): String? {
            return mVariantId
        }

        fun getCategoryId(): String? {
            return mCategoryId
        }

        fun getCategoryName(): String? {
            return mCategoryName
        }

        fun getSellingPrice(): BigDecimal? {
            return mSellingPrice
        }

        fun getTax(): OrderItemTax? {
            return mTax
        }

        fun getTaxRateId(): Long {
            return mTaxRateId
        }

        /**
         * Exposes the private constructors to Java callers as static factory methods.
         */
        companion object {
            @JvmStatic
            fun fromCustomItem(
                unitNetPrice: BigDecimal?,
                quantity: Int,
                productName: String,
                taxRateId: Long?
            ): OrderItem {
                return OrderItem(unitNetPrice, quantity, productName, taxRateId)
            }


            @JvmStatic
            fun fromLineItem(
                priceId: Long?,
                unitNetPrice: BigDecimal,
                unitGrossPrice: BigDecimal?,
                quantity: Int,
                taxAmount: BigDecimal?,
                sellingPrice: BigDecimal,
                itemId: String?,
                productName: String?,
                variantId: String?,
                variantName: String?,
                categoryId: String?,
                categoryName: String?,
                taxId: String?,
                taxLegacyId: Long?,
                taxName: String?,
                taxRate: BigDecimal?,
                isCustomItem: Boolean
            ): OrderItem {
                return OrderItem(
                    priceId,
                    unitNetPrice,
                    unitGrossPrice,
                    quantity,
                    taxAmount,
                    sellingPrice,
                    itemId,
                    productName,
                    variantId,
                    variantName,
                    categoryId,
                    categoryName,
                    taxId,
                    taxLegacyId,
                    taxName,
                    taxRate,
                    isCustomItem
                )
            }

            @JvmStatic
            fun fromProductVariantItem(
                priceId: Long,
                variantName: String?,
                unitNetPrice: BigDecimal,
                quantity: Int,
                productName: String?
            ): OrderItem {
                return OrderItem(priceId, variantName, unitNetPrice, quantity, productName)
            }
        }
    }

    /**
     * jsonCustomItems treats both ids as meaning no vat_id is sent.
     */
    companion object {
        const val NO_VAT_ID: Long = -1

        const val SDK_NO_VAT_ID: Long = -2
    }
}
