/*
 * Builds a subscription shop screen whose contents come from a ShopViewModel. onCreateView
 * inflates the binding, swaps the link spans in several description texts, creates the view model
 * and observes its LiveData: SKU prices fill the plan tiles, purchase requests go to
 * BillingHelper, messages reach onSubscriptionChanged, and the loading state shows any existing
 * subscription. onActivityCreated then observes userResult to relabel the single-plan tiles, which
 * needs the vm assigned in onCreateView. Subclasses supply the abstract back, refresh and change
 * callbacks.
 */
package com.norvero.sixhandssocialnetwork.ui.fragments.shopBase

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.norvero.sixhandssocialnetwork.R
import com.norvero.sixhandssocialnetwork.SnAppBase
import app.binding.SubscriptionConfig
import com.norvero.sixhandssocialnetwork.billingHelper.BillingHelper
import app.databinding.ShopFragmentBinding
import app.shop.view.ShopLinkSpan
import app.shop.view.ShopResultObserver
import app.shop.view.ShopViewModel
import d.a.a.di.AppComponent
import com.norvero.sixhandssocialnetwork.enums.Status
import com.norvero.sixhandssocialnetwork.ui.SnActivity
import app.util.NetworkErrors

/**
 * ShopFragment class contains actual UI of the subscription screen.
 */
abstract class SnShopFragmentBase : Fragment() {

    /**
     * Data binding of the shop screen layout.
     */
    private lateinit var binding: ShopFragmentBinding

    /**
     * Payment methods provider.
     */
    private val billingHelper: BillingHelper = (SnAppBase.getAppComponent() as AppComponent).billingHelper

    /**
     * Fragment view model.
     */
    private lateinit var vm: ShopViewModel

    /**
     * Callback works when changed some subscription.
     */
    abstract fun onSubscriptionChanged()

    /**
     * Callback works when the view is destroyed.
     */
    open fun onViewDestroyed() {}

    /**
     * Hook for subclasses to refresh their subscriptions.
     */
    abstract fun refreshSubscriptions()

    /**
     * Callback of the top panel's back button.
     */
    abstract fun onBackClick()

    /**
     * Sets link text onto the view.
     */
    fun setLinkText(view: TextView, stringRes: Int) {
        // The HTML string is wrapped in a SpannableStringBuilder because spans can only be added
        // and removed on a mutable copy.
        val html = NetworkErrors.htmlToSpanned(getString(stringRes))
        val result = SpannableStringBuilder(html)

        // Collects every URLSpan over the full text length, so each link in the resource is
        // handled.
        val spans = result.getSpans(0, html.length, URLSpan::class.java)
        for (urlSpan in spans) {
            val start = result.getSpanStart(urlSpan)
            val end = result.getSpanEnd(urlSpan)
            val flags = result.getSpanFlags(urlSpan)

            // Each URLSpan's start, end and flags are copied onto a new ShopLinkSpan over the same
            // range. The original is then removed, so that range carries only the replacement.
            val shopLinkSpan = ShopLinkSpan(this, urlSpan)
            result.setSpan(shopLinkSpan, start, end, flags)
            result.removeSpan(urlSpan)
        }

        view.text = result
        // Without LinkMovementMethod, taps on spans in the TextView are not dispatched and the
        // links do nothing.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A successful result with null data, an error, or loading all show the single labels
        // (true). Only a successful result with data shows the regular labels.
        vm.userResult.observe(viewLifecycleOwner, Observer { g1 ->
            run {
                when (g1.status) {
                    Status.SUCCESS -> {
                        updateSingleLabels(g1.data == null)
                    }
                    Status.ERROR, Status.LOADING -> updateSingleLabels(true)
                }
            }
        })

    }

    /**
     * Init UI.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent container; the root is returned at the end of this method.
        binding = ShopFragmentBinding.inflate(inflater)

        // The "#APP" placeholder in the title is replaced with the app name.
        binding.appSubsTitle.text = getString(R.string.appSubscription).replace("#APP", getString(R.string.app_name))
        NetworkErrors.setProgressColor(binding.appSubsProgress, Color.WHITE)
        NetworkErrors.setProgressColor(binding.singleSubsProgress, Color.WHITE)

        setLinkText(binding.shapicalX, R.string.shapicalXLink)
        setLinkText(binding.movee, R.string.moveeLink)
        setLinkText(binding.filterly, R.string.filterlyLink)
        setLinkText(binding.glitchy, R.string.glitchyLink)
        setLinkText(binding.texta, R.string.textaLink)
        setLinkText(binding.abstracta, R.string.abstractaLink)

        binding.singleSubsDescrLine2.text = NetworkErrors.htmlToSpanned(getString(R.string.singleSubscriptionLine2))
        binding.singleSubsDescrLine2.movementMethod = LinkMovementMethod.getInstance()

        // vm must be set here, before any observer below and before onActivityCreated reads it.
        vm = ViewModelProvider(this).get(ShopViewModel::class.java)
        binding.viewModel = vm
        binding.fragment = this

        // Both loading views stay visible until the first skuDetailsMap emission hides them.
        binding.appSubsLoading.visibility = View.VISIBLE
        binding.singleSubsLoading.visibility = View.VISIBLE
        vm.skuDetailsMap.observe(viewLifecycleOwner, Observer<Map<String, SkuDetails>> { list: Map<String, SkuDetails> ->
            binding.appSubsLoading.visibility = View.GONE
            binding.singleSubsLoading.visibility = View.GONE
            val perMonth = resources.getString(R.string.perMonth)
            // A SKU missing from the map leaves its tile unchanged, so one absent product does not
            // block the others.
            var skuDetails = list[SubscriptionConfig.getMonthlySku()]
            if (skuDetails != null) {
                binding.monthly.setInstagram(skuDetails.price)
                binding.monthly.setUserName(perMonth.replace("#VALUE", skuDetails.price))
            }
            skuDetails = list[SubscriptionConfig.getAnnualSku()]

            if (skuDetails != null) {
                binding.yearly.setInstagram(skuDetails.price)
                // Shows the annual price per month: priceAmountMicros divided by 12, then by
                // 1,000,000, rounded to 2 decimals and followed by the currency symbol. For
                // example, 23,990,000 micros gives 1.9991667 before rounding.
                val text = NetworkErrors.roundUpToDecimals(skuDetails.priceAmountMicros / 12f / 1000000f, 2).toString() + " " + NetworkErrors.getCurrencySymbol(skuDetails.priceCurrencyCode)
                binding.yearly.setUserName(perMonth.replace("#VALUE", text))
            }
            skuDetails = list[SubscriptionConfig.getSingleMonthlySku()]
            if (skuDetails != null) {
                binding.singleMonthly.setInstagram(skuDetails.price)
                binding.singleMonthly.setUserName(perMonth.replace("#VALUE", skuDetails.price))
            }
            skuDetails = list[SubscriptionConfig.getSingleAnnualSku()]
            if (skuDetails != null) {
                binding.singleYearly.setInstagram(skuDetails.price)
                val text = NetworkErrors.roundUpToDecimals(skuDetails.priceAmountMicros / 12f / 1000000f, 2).toString() + " " + NetworkErrors.getCurrencySymbol(skuDetails.priceCurrencyCode)
                binding.singleYearly.setUserName(perMonth.replace("#VALUE", text))
            }
            // Existing observers are removed first, so each price emission leaves exactly one
            // ShopResultObserver attached instead of adding another.
            vm.subscriptionConfig.removeObservers(viewLifecycleOwner)
            vm.subscriptionConfig.observe(viewLifecycleOwner, ShopResultObserver<Any>(this))
        })

        vm.purchaseRequests.observe(viewLifecycleOwner, Observer<BillingFlowParams> { p ->
            val activity = activity
            // The billing flow is launched only while the fragment is attached to an activity and
            // the params are non-null.
            if (activity != null && p != null) {
                billingHelper.launchBillingFlow(activity, p)
            }
        })

        // Any message, whatever its content, triggers onSubscriptionChanged.
        vm.messages.observe(viewLifecycleOwner, Observer { o ->
            run {
                onSubscriptionChanged()
            }
        })

        vm.loadingState.observe(viewLifecycleOwner, Observer { event ->
            if (event.status == Status.SUCCESS) {
                // The existing-subscription views change only on success with data true; false
                // leaves them as they are.
                if (event.data!!) {
                    // A single subscription hides the app-subscription notice and the single
                    // purchase section. An app subscription shows its notice and keeps the single
                    // section visible.
                    if (vm.appData.singleSubscription) {
                        binding.singleSubExists.text = getString(R.string.singleSubscriptionExists).replace("#SUB_NAME", getSubscriptionName(vm.appData.subscriptionId))
                        binding.singleSubExists.visibility = View.VISIBLE
                        binding.appSubExists.visibility = View.GONE
                        binding.singleSubs.visibility = View.GONE
                    } else {
                        binding.appSubExists.text = getString(R.string.appSubscriptionExists).replace("#SUB_NAME", getSubscriptionName(vm.appData.subscriptionId))
                        binding.singleSubExists.visibility = View.GONE
                        binding.appSubExists.visibility = View.VISIBLE
                        binding.singleSubs.visibility = View.VISIBLE
                    }
                }
            }
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subclass hook runs after the framework has torn down the view.
        onViewDestroyed()
    }

    /**
     * When single is true, the single-plan label strings and the star are shown. Otherwise the
     * regular monthly and yearly labels are shown and the star becomes INVISIBLE, so it still
     * keeps its layout space.
     */
    private fun updateSingleLabels(single: Boolean) {
        binding.singleMonthly.setBio(getString(if (single) R.string.singleMonthly else R.string.monthly))
        binding.singleYearly.setBio(getString(if (single) R.string.singleYearly else R.string.yearly))
        binding.star.visibility = if (single) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Does nothing until prices have loaded. When single is true, the monthly and yearly tiles are
     * filled from the Alt SKUs instead; the single-plan tiles are not touched.
     */
    fun updatePriceLabels(single: Boolean) {
        var skuDetails: SkuDetails?
        val list = vm.skuDetailsMap.value
                ?: return
        val perMonth = resources.getString(R.string.perMonth)

        skuDetails = list[if (single) SubscriptionConfig.getMonthlyAltSku() else SubscriptionConfig.getMonthlySku()]
        if (skuDetails != null) {
            binding.monthly.setInstagram(skuDetails.price)
            binding.monthly.setUserName(perMonth.replace("#VALUE", skuDetails.price))
        }
        skuDetails = list[if (single) SubscriptionConfig.getAnnualAltSku() else SubscriptionConfig.getAnnualSku()]

        if (skuDetails != null) {
            binding.yearly.setInstagram(skuDetails.price)
            // Uses the same per-month derivation as the price observer, here applied to whichever
            // annual SKU was selected.
            val text = NetworkErrors.roundUpToDecimals(skuDetails.priceAmountMicros / 12f / 1000000f, 2).toString() + " " + NetworkErrors.getCurrencySymbol(skuDetails.priceCurrencyCode)
            binding.yearly.setUserName(perMonth.replace("#VALUE", text))
        }
    }

    fun openGPLinkDialog(link: String) {
        val message = getString(R.string.goToGPQuestion)
        val yesText = getString(R.string.yesAnswer)
        val noText = getString(R.string.noAnswer)
        // requireActivity and the cast to SnActivity throw if the fragment is detached or hosted
        // by another activity type.
        val builder = AlertDialog.Builder((requireActivity() as SnActivity))
        builder
                .setMessage(message)
                .setPositiveButton(yesText) { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                }
                .setNegativeButton(noText) { _, _ -> }
                .show()
    }

    /**
     * Monthly and single-monthly SKUs map to the same label, as do annual and single-annual. Any
     * other id, including an unknown one, gets the lifetime label.
     */
    private fun getSubscriptionName(skuId: String): String {
        return getString(when (skuId) {
            SubscriptionConfig.getMonthlySku(), SubscriptionConfig.getSingleMonthlySku() -> R.string.monthly
            SubscriptionConfig.getAnnualSku(), SubscriptionConfig.getSingleAnnualSku() -> R.string.yearly
            else -> R.string.lifeTime
        })
    }
}
