/*
 * Shows a payment's installment choices as a list of headers and tappable options, with the total
 * amount above them. When the view is created, it looks up the list and total views, attaches the
 * app bar offset and back button listeners, and posts a collapse step. onSelectInstallment turns
 * PaymentState.InstallmentOptions into adapter items, grouped by whether the options differ in
 * card type, in installment count or in both, and sends a picked Installment back through
 * dispatchAction. The enter transition is postponed in onCreate and resumes once the list has its
 * adapter, or after one second.
 */
package com.zalsavel.payments.android.ui.payment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import paymentflow.PaymentState
import paymentflow.ViewAction
import co.galvotor.kiosk.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.zalsavel.payments.android.payment.CardType
import appbar.OffsetState
import checkout.Installment
import checkout.Transaction
import paymentui.BackClickListener
import paymentui.CollapseRunnable
import paymentui.ItemClickListener
import paymentui.OffsetChangedListener
import java.util.concurrent.TimeUnit
import money.MoneyFormat

class InstallmentsFragment : PaymentFragment() {

    /**
     * Set in onViewCreated and read by onSelectInstallment, so that method must not run before the
     * view exists.
     */
    private lateinit var list: RecyclerView
    private lateinit var totalAmount: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        list = view.findViewById(R.id.listInstallmentsOptions)
        totalAmount = view.findViewById(R.id.totalAmount)

        val guideLinePercentResId = TypedValue()
        // The guide line fraction is a float kept in an integer-typed resource, so it is read
        // through TypedValue with references resolved and then taken as float.
        requireContext().resources.getValue(
            R.integer.guide_line_outer_area_bottom,
            guideLinePercentResId, true
        )
        val guideLinePercent = guideLinePercentResId.float
        // Pixel sizes from getDimension, handed to the offset listener together with the header
        // TextView.
        val maxTextSizeValue =
            requireContext().resources.getDimension(R.dimen.installments_font_size_max)
        val minTextSizeValue =
            requireContext().resources.getDimension(R.dimen.installments_font_size_min)
        val headerText = view.findViewById<TextView>(R.id.totalHeader)

        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        val collapsingToolbar = view.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
        val backButton = view.findViewById<View>(R.id.backButton)

        // A new OffsetState is made for each created view, so a recreated view starts from fresh
        // state.
        val offsetState = OffsetState()

        appBarLayout.addOnOffsetChangedListener(
            OffsetChangedListener(
                appBarLayout = appBarLayout,
                backButton = backButton,
                headerText = headerText,
                fragment = this,
                minTextSizeValue = minTextSizeValue,
                maxTextSizeValue = maxTextSizeValue,
                offsetState = offsetState
            )
        )

        backButton.setOnClickListener(BackClickListener(fragment = this))

        // Posted rather than run at once, so CollapseRunnable executes later on the UI thread,
        // after this method has returned.
        view.post(
            CollapseRunnable(
                collapsingToolbar = collapsingToolbar,
                view = view,
                guideLinePercent = guideLinePercent
            )
        )
    }

    /**
     * Example: options [Debit x1, Credit x1, Credit x3, Credit x6] have two card types and three
     * counts, so the first branch yields a header, Debit, Credit, a header, and then rows for 3
     * and 6. An empty list, or options sharing one card type and one count, reaches the
     * AssertionError.
     */
    override fun onSelectInstallment(state: PaymentState.InstallmentOptions) {
        // The cast throws ClassCastException if the state's amount is any other Amount type.
        val amount = state.amount as Transaction
        val installments = state.installments
        val multipleCardTypes = installments.distinctBy { it.cardType }.count() > 1
        val multipleInstallments = installments.distinctBy { it.count }.count() > 1

        val items = mutableListOf<InstallmentsAdapter.OptionItem>()

        val context = requireContext()
        // Each first call below throws NoSuchElementException when nothing matches, so this branch
        // needs a single-payment Debit option and a single-payment Credit option.
        if (multipleCardTypes && multipleInstallments) {
            items += InstallmentsAdapter.HeaderItem(getString(R.string.one_installment))

            items += InstallmentsAdapter.PlainOptionItem(
                installments.first { it.cardType == CardType.Debit && it.count == 1 },
                getString(R.string.account_type_selection_debit)
            )
            items += InstallmentsAdapter.PlainOptionItem(
                installments.first { it.cardType == CardType.Credit && it.count == 1 },
                getString(R.string.account_type_selection_credit)
            )

            items += InstallmentsAdapter.HeaderItem(getString(R.string.installments_title))
            // Each multi-payment row shows the count and the per-payment amount: a total of 1200
            // with count 3 becomes "3 x " followed by the formatted 400.
            val installmentItems = installments.filter { it.count > 1 }.map {
                val installmentText =
                    "${it.count} x " + MoneyFormat.format(
                        amount.currency,
                        amount.amount.div(it.count.toLong())
                    )
                InstallmentsAdapter.SpannedOptionItem(
                    option = it,
                    text = SpannableStringBuilder(
                        HtmlCompat.fromHtml(
                            installmentText,
                            0
                        )
                    ).apply {
                        // The span starts after the "N x " prefix, so only the money part gets
                        // textSecondary; for count 12 the prefix "12 x " is 5 characters, so
                        // colouring runs from index 5 to the end.
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(context, R.color.textSecondary)
                            ), ("${it.count} x ").length,
                            installmentText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    },
                    bufferType = TextView.BufferType.SPANNABLE
                )
            }

            items += installmentItems

        } else if (multipleCardTypes && !multipleInstallments) {
            // Here each card type has only one count, so the first Debit option and the first
            // Credit option are taken, whatever that count is.
            items += InstallmentsAdapter.HeaderItem(getString(R.string.one_installment))

            items += InstallmentsAdapter.PlainOptionItem(
                installments.first { it.cardType == CardType.Debit },
                getString(R.string.account_type_selection_debit)
            )
            items += InstallmentsAdapter.PlainOptionItem(
                installments.first { it.cardType == CardType.Credit },
                getString(R.string.account_type_selection_credit)
            )
        } else if (!multipleCardTypes && multipleInstallments) {
            // With one card type, a single-payment option with count 1 must exist or first throws;
            // it is shown under its own label instead of a header.
            items += InstallmentsAdapter.PlainOptionItem(
                installments.first { it.count == 1 },
                getString(R.string.one_installment)
            )
            items += InstallmentsAdapter.HeaderItem(getString(R.string.installments_title))
            val installmentItems = installments.filter { it.count > 1 }.map {
                val installmentText =
                    "${it.count} x " + MoneyFormat.format(
                        amount.currency,
                        amount.amount.div(it.count.toLong())
                    )
                InstallmentsAdapter.SpannedOptionItem(
                    option = it,
                    text = SpannableStringBuilder(
                        HtmlCompat.fromHtml(
                            installmentText,
                            0
                        )
                    ).apply {
                        setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(context, R.color.textSecondary)
                            ), ("${it.count} x ").length,
                            installmentText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    },
                    bufferType = TextView.BufferType.SPANNABLE
                )
            }

            items += installmentItems
        } else {
            throw AssertionError("Not supported state")
        }

        totalAmount.text = MoneyFormat.format(amount.currency, amount.amount)

        // The onSelect lambda wraps the chosen Installment in ViewAction.SelectInstallment for the
        // view model.
        val adapter = InstallmentsAdapter(
            context = context,
            items = items,
            onSelect = {
                dispatchAction(ViewAction.SelectInstallment(it))
            }
        )
        // The adapter owns the GridLayoutManager, whose span lookup needs the adapter, so the
        // manager is taken from the adapter before the adapter is attached.
        list.layoutManager = adapter.layoutManager
        list.adapter = adapter

        // Ends the postponement requested in onCreate, now that the list content is set.
        startPostponedEnterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition waits for onSelectInstallment to fill the list, but starts anyway
        // after one second if that does not happen.
        postponeEnterTransition(1L, TimeUnit.SECONDS)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.payment_fragment_installments, container, false)
    }

    private class InstallmentsAdapter(
        val context: Context,
        val items: List<OptionItem>,
        val onSelect: (Installment) -> Unit
    ) : RecyclerView.Adapter<InstallmentsAdapter.InstallmentViewHolder>() {

        /**
         * Span sizes per position come from InstallmentsSpanSizeLookup, which receives this
         * adapter.
         */
        val layoutManager = GridLayoutManager(context).apply {
            this.spanSizeLookup = InstallmentsSpanSizeLookup(this@InstallmentsAdapter)
        }

        override fun getItemViewType(position: Int) = items[position].viewType

        override fun onBindViewHolder(holder: InstallmentViewHolder, position: Int) {
            // The when covers all three sealed OptionItem subclasses; headers get no click
            // listener, and because they have their own view type, a header view never holds an
            // option's listener.
            when (val item = items[position]) {
                is PlainOptionItem -> {
                    holder.textView.also {
                        it.setOnClickListener(ItemClickListener(this, item.option))
                        it.setText(item.text, item.bufferType)
                    }
                }
                is SpannedOptionItem -> {
                    holder.textView.also {
                        it.setOnClickListener(ItemClickListener(this, item.option))
                        it.setText(item.text, item.bufferType)
                    }
                }
                is HeaderItem -> {
                    holder.textView.also {
                        it.setText(item.title, item.bufferType)
                    }
                }
            }
        }

        /**
         * Plain and spanned options share one layout but keep separate view types, so each kind is
         * recycled only among its own holders; an unknown type throws AssertionError.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InstallmentViewHolder(
            View.inflate(
                context,
                when (viewType) {
                    ItemType.OPTION -> R.layout.payment_item_installment_option
                    ItemType.SPANNED_OPTION -> R.layout.payment_item_installment_option
                    ItemType.HEADER -> R.layout.payment_item_installment_header
                    else -> throw AssertionError("Unknown viewType $viewType")
                },
                null
            )
        )

        override fun getItemCount() = items.size

        class InstallmentViewHolder(item: View) :
            RecyclerView.ViewHolder(item) {
            /**
             * Both item layouts must contain a view with this id, which is resolved from the
             * com.stripe.cots R class and not from the app's own R class.
             */
            val textView: TextView = item.findViewById(com.stripe.cots.R.id.content)
        }

        // View types returned by getItemViewType()
        private object ItemType {
            const val OPTION = 0
            const val SPANNED_OPTION = 1
            const val HEADER = 2
        }

        sealed class OptionItem(val viewType: Int)

        class PlainOptionItem(
            val option: Installment,
            val text: CharSequence,
            val bufferType: TextView.BufferType = TextView.BufferType.NORMAL
        ) : OptionItem(ItemType.OPTION)

        /**
         * Unlike the other item classes, this one gives the buffer type no default, so callers
         * must pass it.
         */
        class SpannedOptionItem(
            val option: Installment,
            val text: CharSequence,
            val bufferType: TextView.BufferType
        ) : OptionItem(ItemType.SPANNED_OPTION)

        class HeaderItem(
            val title: CharSequence,
            val bufferType: TextView.BufferType = TextView.BufferType.NORMAL
        ) : OptionItem(ItemType.HEADER)
    }

    // Creates a new instance of this fragment
    companion object : () -> InstallmentsFragment {
        /**
         * Because the companion implements () -> InstallmentsFragment, the class name itself can
         * be passed where a factory function is expected.
         */
        override fun invoke() = InstallmentsFragment()
    }
}
