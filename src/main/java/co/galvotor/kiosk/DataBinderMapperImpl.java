/*
 * Maps layout resource ids and root-view tag strings to the binding classes for the app's
 * data-bound layouts, and maps binding variable ids to their names. getDataBinder turns a resource
 * id into a small internal code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's
 * tag string to choose between the portrait and the landscape binding class. getLayoutId works the
 * other way, from a tag string to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All three tables are static and filled once in static
 * initializers, and the shown methods only read them.
 */
package co.galvotor.kiosk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galvotor.kiosk.databinding.ActivitySelectPaymentMethodBindingImpl;
import co.galvotor.kiosk.databinding.FragmentG2ggThankYouBindingImpl;
import co.galvotor.kiosk.databinding.FragmentGiftAidBindingImpl;
import co.galvotor.kiosk.databinding.FragmentLoginWithGalvotorBindingImpl;
import co.galvotor.kiosk.databinding.FragmentMarketingConsentBindingImpl;
import co.galvotor.kiosk.databinding.FragmentNoPaymentIntegrationBindingImpl;
import co.galvotor.kiosk.databinding.FragmentOptionsBindingImpl;
import co.galvotor.kiosk.databinding.FragmentRecurringEmailAddressBindingImpl;
import co.galvotor.kiosk.databinding.FragmentRequestReceiptBindingImpl;
import co.galvotor.kiosk.databinding.FragmentSelectPaymentMethodBindingImpl;
import co.galvotor.kiosk.databinding.FragmentSubmitDataBindingImpl;
import co.galvotor.kiosk.databinding.FragmentSummaryBindingImpl;
import co.galvotor.kiosk.databinding.FragmentTapOnPhoneUnsupportedBindingImpl;
import co.galvotor.kiosk.databinding.FragmentThankYouBindingImpl;
import co.galvotor.kiosk.databinding.GiftAidAddLaterBindingImpl;
import co.galvotor.kiosk.databinding.GiftAidAddressBindingImpl;
import co.galvotor.kiosk.databinding.GiftAidAddressBindingLandImpl;
import co.galvotor.kiosk.databinding.GiftAidDeclarationBindingImpl;
import co.galvotor.kiosk.databinding.GiftAidDeclarationBindingLandImpl;
import co.galvotor.kiosk.databinding.GiftAidPromotionBindingImpl;
import co.galvotor.kiosk.databinding.ItemSelectorTapAndGoBindingImpl;
import co.galvotor.kiosk.databinding.PostDonationHeaderBindingImpl;
import co.galvotor.kiosk.databinding.PostDonationOptionBindingImpl;
import co.galvotor.kiosk.databinding.PostDonationStepBindingImpl;
import co.galvotor.kiosk.databinding.PostDonationStepsBindingImpl;
import co.galvotor.kiosk.databinding.RecurringOptionsWideBindingImpl;
import co.galvotor.kiosk.databinding.StripeFragmentDiscoveryResultsBindingImpl;
import co.galvotor.kiosk.databinding.StripeFragmentPaymentBindingImpl;
import co.galvotor.kiosk.databinding.StripeListItemEventBindingImpl;
import co.galvotor.kiosk.databinding.TemplateG2ggBindingImpl;
import co.galvotor.kiosk.databinding.TemplateG2ggBindingLandImpl;
import co.galvotor.kiosk.databinding.TemplateMagicBindingImpl;
import co.galvotor.kiosk.databinding.TemplateMagicBindingLandImpl;
import co.galvotor.kiosk.databinding.TemplateMagicThankYouBindingImpl;
import co.galvotor.kiosk.databinding.TemplateMagicThankYouBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data binding library's lookups for this module's layouts. A layout id or tag it does
 * not recognise yields null or 0 rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal codes for the switch in getDataBinder run from 1 to 30 with no gaps. 0 is never used
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats that 0 as
   * "not one of ours". A new layout needs a fresh code here, an entry in the static block below
   * and a case in the switch.
   */
  private static final int LAYOUT_ACTIVITYSELECTPAYMENTMETHOD = 1;

  private static final int LAYOUT_FRAGMENTG2GGTHANKYOU = 2;

  private static final int LAYOUT_FRAGMENTGIFTAID = 3;

  private static final int LAYOUT_FRAGMENTLOGINWITHGIVEALITTLE = 4;

  private static final int LAYOUT_FRAGMENTMARKETINGCONSENT = 5;

  private static final int LAYOUT_FRAGMENTNOPAYMENTINTEGRATION = 6;

  private static final int LAYOUT_FRAGMENTOPTIONS = 7;

  private static final int LAYOUT_FRAGMENTRECURRINGEMAILADDRESS = 8;

  private static final int LAYOUT_FRAGMENTREQUESTRECEIPT = 9;

  private static final int LAYOUT_FRAGMENTSELECTPAYMENTMETHOD = 10;

  private static final int LAYOUT_FRAGMENTSUBMITDATA = 11;

  private static final int LAYOUT_FRAGMENTSUMMARY = 12;

  private static final int LAYOUT_FRAGMENTTAPONPHONEUNSUPPORTED = 13;

  private static final int LAYOUT_FRAGMENTTHANKYOU = 14;

  private static final int LAYOUT_GIFTAIDADDLATER = 15;

  private static final int LAYOUT_GIFTAIDADDRESS = 16;

  private static final int LAYOUT_GIFTAIDDECLARATION = 17;

  private static final int LAYOUT_GIFTAIDPROMOTION = 18;

  private static final int LAYOUT_ITEMSELECTORTAPANDGO = 19;

  private static final int LAYOUT_POSTDONATIONHEADER = 20;

  private static final int LAYOUT_POSTDONATIONOPTION = 21;

  private static final int LAYOUT_POSTDONATIONSTEP = 22;

  private static final int LAYOUT_POSTDONATIONSTEPS = 23;

  private static final int LAYOUT_RECURRINGOPTIONSWIDE = 24;

  private static final int LAYOUT_STRIPEFRAGMENTDISCOVERYRESULTS = 25;

  private static final int LAYOUT_STRIPEFRAGMENTPAYMENT = 26;

  private static final int LAYOUT_STRIPELISTITEMEVENT = 27;

  private static final int LAYOUT_TEMPLATEG2GG = 28;

  private static final int LAYOUT_TEMPLATEMAGIC = 29;

  /**
   * Highest code. The lookup below starts with capacity 30 to match this count; a sparse array
   * grows past its initial capacity, so adding a layout only costs a resize.
   */
  private static final int LAYOUT_TEMPLATEMAGICTHANKYOU = 30;

  /**
   * Keyed by R.layout resource id. These ids are large and scattered, so a sparse array is used
   * instead of an indexed one. Each value is one of the codes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each layout gets exactly one entry even when it has a landscape variant, because both
    // variants share one R.layout id. The tag, not the id, tells them apart later.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_payment_method, LAYOUT_ACTIVITYSELECTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_g2gg_thank_you, LAYOUT_FRAGMENTG2GGTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_aid, LAYOUT_FRAGMENTGIFTAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_galvotor, LAYOUT_FRAGMENTLOGINWITHGIVEALITTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_marketing_consent, LAYOUT_FRAGMENTMARKETINGCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_no_payment_integration, LAYOUT_FRAGMENTNOPAYMENTINTEGRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_options, LAYOUT_FRAGMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recurring_email_address, LAYOUT_FRAGMENTRECURRINGEMAILADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_receipt, LAYOUT_FRAGMENTREQUESTRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_payment_method, LAYOUT_FRAGMENTSELECTPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_data, LAYOUT_FRAGMENTSUBMITDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tap_on_phone_unsupported, LAYOUT_FRAGMENTTAPONPHONEUNSUPPORTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thank_you, LAYOUT_FRAGMENTTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_aid_add_later, LAYOUT_GIFTAIDADDLATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_aid_address, LAYOUT_GIFTAIDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_aid_declaration, LAYOUT_GIFTAIDDECLARATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gift_aid_promotion, LAYOUT_GIFTAIDPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selector_tap_and_go, LAYOUT_ITEMSELECTORTAPANDGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_donation_header, LAYOUT_POSTDONATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_donation_option, LAYOUT_POSTDONATIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_donation_step, LAYOUT_POSTDONATIONSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_donation_steps, LAYOUT_POSTDONATIONSTEPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recurring_options_wide, LAYOUT_RECURRINGOPTIONSWIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stripe_fragment_discovery_results, LAYOUT_STRIPEFRAGMENTDISCOVERYRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stripe_fragment_payment, LAYOUT_STRIPEFRAGMENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stripe_list_item_event, LAYOUT_STRIPELISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_g2gg, LAYOUT_TEMPLATEG2GG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_magic, LAYOUT_TEMPLATEMAGIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_magic_thank_you, LAYOUT_TEMPLATEMAGICTHANKYOU);
  }

  /**
   * Builds the binding object for an inflated single-root layout. For example,
   * R.layout.fragment_options gives code 7. Case 7 then checks that the root's tag is
   * "layout/fragment_options_0" and returns a FragmentOptionsBindingImpl wrapping that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 here, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts pass. Any other id skips straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. The strings accepted below name a resource
      // folder and file, such as "layout/fragment_summary_0".
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant. Returning null here
      // would look like an unknown layout, so this throws instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against the exact strings for that layout's variants. The
      // literal is on the left of equals, so a tag that is not a String simply fails to match. It
      // then reaches the IllegalArgumentException, whose message shows the tag's toString.
      switch(localizedLayoutId) {
        // Single-variant case: any tag other than the portrait string throws, and the message
        // names the layout.
        case  LAYOUT_ACTIVITYSELECTPAYMENTMETHOD: {
          if ("layout/activity_select_payment_method_0".equals(tag)) {
            return new ActivitySelectPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTG2GGTHANKYOU: {
          if ("layout/fragment_g2gg_thank_you_0".equals(tag)) {
            return new FragmentG2ggThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_g2gg_thank_you is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTAID: {
          if ("layout/fragment_gift_aid_0".equals(tag)) {
            return new FragmentGiftAidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_aid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINWITHGIVEALITTLE: {
          if ("layout/fragment_login_with_galvotor_0".equals(tag)) {
            return new FragmentLoginWithGalvotorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_with_galvotor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMARKETINGCONSENT: {
          if ("layout/fragment_marketing_consent_0".equals(tag)) {
            return new FragmentMarketingConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_marketing_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOPAYMENTINTEGRATION: {
          if ("layout/fragment_no_payment_integration_0".equals(tag)) {
            return new FragmentNoPaymentIntegrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_payment_integration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONS: {
          if ("layout/fragment_options_0".equals(tag)) {
            return new FragmentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECURRINGEMAILADDRESS: {
          if ("layout/fragment_recurring_email_address_0".equals(tag)) {
            return new FragmentRecurringEmailAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recurring_email_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTRECEIPT: {
          if ("layout/fragment_request_receipt_0".equals(tag)) {
            return new FragmentRequestReceiptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_receipt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPAYMENTMETHOD: {
          if ("layout/fragment_select_payment_method_0".equals(tag)) {
            return new FragmentSelectPaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBMITDATA: {
          if ("layout/fragment_submit_data_0".equals(tag)) {
            return new FragmentSubmitDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARY: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new FragmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAPONPHONEUNSUPPORTED: {
          if ("layout/fragment_tap_on_phone_unsupported_0".equals(tag)) {
            return new FragmentTapOnPhoneUnsupportedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tap_on_phone_unsupported is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHANKYOU: {
          if ("layout/fragment_thank_you_0".equals(tag)) {
            return new FragmentThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_thank_you is invalid. Received: " + tag);
        }
        case  LAYOUT_GIFTAIDADDLATER: {
          if ("layout/gift_aid_add_later_0".equals(tag)) {
            return new GiftAidAddLaterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_aid_add_later is invalid. Received: " + tag);
        }
        // gift_aid_address has a portrait and a landscape file sharing one resource id, so the
        // folder prefix in the tag picks the class. "layout/..." gives GiftAidAddressBindingImpl,
        // and "layout-land/..." gives GiftAidAddressBindingLandImpl.
        case  LAYOUT_GIFTAIDADDRESS: {
          if ("layout/gift_aid_address_0".equals(tag)) {
            return new GiftAidAddressBindingImpl(component, view);
          }
          if ("layout-land/gift_aid_address_0".equals(tag)) {
            return new GiftAidAddressBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_aid_address is invalid. Received: " + tag);
        }
        // Same two-way choice as gift_aid_address, made by the folder prefix.
        case  LAYOUT_GIFTAIDDECLARATION: {
          if ("layout/gift_aid_declaration_0".equals(tag)) {
            return new GiftAidDeclarationBindingImpl(component, view);
          }
          if ("layout-land/gift_aid_declaration_0".equals(tag)) {
            return new GiftAidDeclarationBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_aid_declaration is invalid. Received: " + tag);
        }
        // Single variant again: only the portrait tag is accepted, so a root tagged
        // "layout-land/gift_aid_promotion_0" would throw.
        case  LAYOUT_GIFTAIDPROMOTION: {
          if ("layout/gift_aid_promotion_0".equals(tag)) {
            return new GiftAidPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gift_aid_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTORTAPANDGO: {
          if ("layout/item_selector_tap_and_go_0".equals(tag)) {
            return new ItemSelectorTapAndGoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selector_tap_and_go is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDONATIONHEADER: {
          if ("layout/post_donation_header_0".equals(tag)) {
            return new PostDonationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_donation_header is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDONATIONOPTION: {
          if ("layout/post_donation_option_0".equals(tag)) {
            return new PostDonationOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_donation_option is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDONATIONSTEP: {
          if ("layout/post_donation_step_0".equals(tag)) {
            return new PostDonationStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_donation_step is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDONATIONSTEPS: {
          if ("layout/post_donation_steps_0".equals(tag)) {
            return new PostDonationStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_donation_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_RECURRINGOPTIONSWIDE: {
          if ("layout/recurring_options_wide_0".equals(tag)) {
            return new RecurringOptionsWideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recurring_options_wide is invalid. Received: " + tag);
        }
        case  LAYOUT_STRIPEFRAGMENTDISCOVERYRESULTS: {
          if ("layout/stripe_fragment_discovery_results_0".equals(tag)) {
            return new StripeFragmentDiscoveryResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stripe_fragment_discovery_results is invalid. Received: " + tag);
        }
        case  LAYOUT_STRIPEFRAGMENTPAYMENT: {
          if ("layout/stripe_fragment_payment_0".equals(tag)) {
            return new StripeFragmentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stripe_fragment_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_STRIPELISTITEMEVENT: {
          if ("layout/stripe_list_item_event_0".equals(tag)) {
            return new StripeListItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stripe_list_item_event is invalid. Received: " + tag);
        }
        // Two variants: the Land class is returned only for the "layout-land/" tag.
        case  LAYOUT_TEMPLATEG2GG: {
          if ("layout/template_g2gg_0".equals(tag)) {
            return new TemplateG2ggBindingImpl(component, view);
          }
          if ("layout-land/template_g2gg_0".equals(tag)) {
            return new TemplateG2ggBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_g2gg is invalid. Received: " + tag);
        }
        // Same portrait-or-landscape choice as template_g2gg.
        case  LAYOUT_TEMPLATEMAGIC: {
          if ("layout/template_magic_0".equals(tag)) {
            return new TemplateMagicBindingImpl(component, view);
          }
          if ("layout-land/template_magic_0".equals(tag)) {
            return new TemplateMagicBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_magic is invalid. Received: " + tag);
        }
        // The landscape tag is tested first here, unlike the cases above. The strings are compared
        // exactly and cannot both match, so the order does not change the result.
        case  LAYOUT_TEMPLATEMAGICTHANKYOU: {
          if ("layout-land/template_magic_thank_you_0".equals(tag)) {
            return new TemplateMagicThankYouBindingLandImpl(component, view);
          }
          if ("layout/template_magic_thank_you_0".equals(tag)) {
            return new TemplateMagicThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_magic_thank_you is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Every known id either
    // returns a binding or throws inside the switch.
    return null;
  }

  /**
   * Overload for layouts whose inflated content has several roots. It returns null on every path.
   * Null or empty input returns at once, and for a layout known to this mapper the only effect is
   * the tag check on the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Protects the views[0] access below from a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for known and unknown layouts alike, since no branch here builds a multi-root
    // binding.
    return null;
  }

  /**
   * Lists the other mappers this one depends on. Here that is a single mapper from the androidx
   * base adapters package, created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name, such as 13 into "viewModel". An id outside 0 to 13
   * gives null, the SparseArray default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Reverses the tag check in getDataBinder by mapping a root view's tag string to the shared
   * R.layout id. So "layout/template_magic_0" and "layout-land/template_magic_0" give the same id.
   */
  @Override
  public int getLayoutId(String tag) {
    // 0 means "no layout", both for a null tag here and for an unknown tag below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids the NullPointerException that unboxing a missing key into int would
    // throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Table of binding variable names by numeric id, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Fourteen entries, ids 0 to 13, filled once when the class is first used.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is the "_all" entry. The named variables after it are in alphabetical order, ids 1 to
      // 13.
      sKeys.put(0, "_all");
      sKeys.put(1, "completed");
      sKeys.put(2, "current");
      sKeys.put(3, "currentStep");
      sKeys.put(4, "event");
      sKeys.put(5, "fundraisingViewModel");
      sKeys.put(6, "hideSwitch");
      sKeys.put(7, "hideTitle");
      sKeys.put(8, "hint");
      sKeys.put(9, "label");
      sKeys.put(10, "selected");
      sKeys.put(11, "stepNumber");
      sKeys.put(12, "value");
      sKeys.put(13, "viewModel");
    }

    /**
     * Private constructor, since the class only holds the static table.
     */
    private InnerBrLookup() {
    }
  }

  /**
   * Maps every tag string that getDataBinder accepts to its R.layout id, and is read by
   * getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 35 entries: the 30 layouts plus five landscape tags, for gift_aid_address,
     * gift_aid_declaration, template_g2gg, template_magic and template_magic_thank_you. A key is a
     * whole tag string, so any other spelling of a tag does not match and getLayoutId returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      sKeys.put("layout/activity_select_payment_method_0", R.layout.activity_select_payment_method);
      sKeys.put("layout/fragment_g2gg_thank_you_0", R.layout.fragment_g2gg_thank_you);
      sKeys.put("layout/fragment_gift_aid_0", R.layout.fragment_gift_aid);
      sKeys.put("layout/fragment_login_with_galvotor_0", R.layout.fragment_login_with_galvotor);
      sKeys.put("layout/fragment_marketing_consent_0", R.layout.fragment_marketing_consent);
      sKeys.put("layout/fragment_no_payment_integration_0", R.layout.fragment_no_payment_integration);
      sKeys.put("layout/fragment_options_0", R.layout.fragment_options);
      sKeys.put("layout/fragment_recurring_email_address_0", R.layout.fragment_recurring_email_address);
      sKeys.put("layout/fragment_request_receipt_0", R.layout.fragment_request_receipt);
      sKeys.put("layout/fragment_select_payment_method_0", R.layout.fragment_select_payment_method);
      sKeys.put("layout/fragment_submit_data_0", R.layout.fragment_submit_data);
      sKeys.put("layout/fragment_summary_0", R.layout.fragment_summary);
      sKeys.put("layout/fragment_tap_on_phone_unsupported_0", R.layout.fragment_tap_on_phone_unsupported);
      sKeys.put("layout/fragment_thank_you_0", R.layout.fragment_thank_you);
      sKeys.put("layout/gift_aid_add_later_0", R.layout.gift_aid_add_later);
      sKeys.put("layout/gift_aid_address_0", R.layout.gift_aid_address);
      // A second key for the same id, because both folder variants resolve to one resource.
      sKeys.put("layout-land/gift_aid_address_0", R.layout.gift_aid_address);
      sKeys.put("layout/gift_aid_declaration_0", R.layout.gift_aid_declaration);
      sKeys.put("layout-land/gift_aid_declaration_0", R.layout.gift_aid_declaration);
      sKeys.put("layout/gift_aid_promotion_0", R.layout.gift_aid_promotion);
      sKeys.put("layout/item_selector_tap_and_go_0", R.layout.item_selector_tap_and_go);
      sKeys.put("layout/post_donation_header_0", R.layout.post_donation_header);
      sKeys.put("layout/post_donation_option_0", R.layout.post_donation_option);
      sKeys.put("layout/post_donation_step_0", R.layout.post_donation_step);
      sKeys.put("layout/post_donation_steps_0", R.layout.post_donation_steps);
      sKeys.put("layout/recurring_options_wide_0", R.layout.recurring_options_wide);
      sKeys.put("layout/stripe_fragment_discovery_results_0", R.layout.stripe_fragment_discovery_results);
      sKeys.put("layout/stripe_fragment_payment_0", R.layout.stripe_fragment_payment);
      sKeys.put("layout/stripe_list_item_event_0", R.layout.stripe_list_item_event);
      sKeys.put("layout/template_g2gg_0", R.layout.template_g2gg);
      sKeys.put("layout-land/template_g2gg_0", R.layout.template_g2gg);
      sKeys.put("layout/template_magic_0", R.layout.template_magic);
      sKeys.put("layout-land/template_magic_0", R.layout.template_magic);
      // Landscape is listed first, as in getDataBinder. In a HashMap the insertion order has no
      // effect on lookups.
      sKeys.put("layout-land/template_magic_thank_you_0", R.layout.template_magic_thank_you);
      sKeys.put("layout/template_magic_thank_you_0", R.layout.template_magic_thank_you);
    }

    /**
     * Private constructor, as in InnerBrLookup.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
