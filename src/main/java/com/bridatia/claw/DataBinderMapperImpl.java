/*
 * Maps layout resources to their generated binding classes so the data binding runtime can build a
 * binding for an inflated view. The static block translates each R.layout id into a dense internal
 * id from 1 to 12. getDataBinder switches on that internal id and checks the root view's tag
 * before it constructs the matching BindingImpl. getLayoutId runs the reverse path, from a tag
 * string to its R.layout id, and convertBrIdToString turns BR ids back into variable names. All
 * lookup tables are static and filled once at class initialization, so the methods need no setup
 * or call order.
 */
package com.bridatia.claw;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bridatia.claw.databinding.FragmentChangePwdBindingImpl;
import com.bridatia.claw.databinding.FragmentConfirmEmailBindingImpl;
import com.bridatia.claw.databinding.FragmentDeliveryFormBindingImpl;
import com.bridatia.claw.databinding.FragmentDigitalDeliveryFormBindingImpl;
import com.bridatia.claw.databinding.FragmentForgotPwdBindingImpl;
import com.bridatia.claw.databinding.FragmentGameBindingImpl;
import com.bridatia.claw.databinding.FragmentProfileDataBindingImpl;
import com.bridatia.claw.databinding.FragmentRegistrationBonusBindingImpl;
import com.bridatia.claw.databinding.FragmentSignInBindingImpl;
import com.bridatia.claw.databinding.FragmentSignUpBindingImpl;
import com.bridatia.claw.databinding.FragmentSupportBindingImpl;
import com.bridatia.claw.databinding.ItemRoomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 12 and skip zero, because getDataBinder treats a 0 from the lookup
   * as an unknown layout; a new layout needs the next free number, a lookup entry and a switch
   * case.
   */
  private static final int LAYOUT_FRAGMENTCHANGEPWD = 1;

  private static final int LAYOUT_FRAGMENTCONFIRMEMAIL = 2;

  private static final int LAYOUT_FRAGMENTDELIVERYFORM = 3;

  private static final int LAYOUT_FRAGMENTDIGITALDELIVERYFORM = 4;

  private static final int LAYOUT_FRAGMENTFORGOTPWD = 5;

  private static final int LAYOUT_FRAGMENTGAME = 6;

  private static final int LAYOUT_FRAGMENTPROFILEDATA = 7;

  private static final int LAYOUT_FRAGMENTREGISTRATIONBONUS = 8;

  private static final int LAYOUT_FRAGMENTSIGNIN = 9;

  private static final int LAYOUT_FRAGMENTSIGNUP = 10;

  private static final int LAYOUT_FRAGMENTSUPPORT = 11;

  private static final int LAYOUT_ITEMROOM = 12;

  /**
   * Maps each R.layout id to its internal id; the initial capacity of 12 matches the number of
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // A layout left out of this table is never bound by getDataBinder, because its lookup yields
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_change_pwd, LAYOUT_FRAGMENTCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_confirm_email, LAYOUT_FRAGMENTCONFIRMEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_delivery_form, LAYOUT_FRAGMENTDELIVERYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_digital_delivery_form, LAYOUT_FRAGMENTDIGITALDELIVERYFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_forgot_pwd, LAYOUT_FRAGMENTFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_profile_data, LAYOUT_FRAGMENTPROFILEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_registration_bonus, LAYOUT_FRAGMENTREGISTRATIONBONUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bridatia.claw.R.layout.item_room, LAYOUT_ITEMROOM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout id this table does not hold
    // falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a root view without a tag is an error rather than a silent miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one exact tag string, so a view whose tag names a different layout
      // throws instead of getting the wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHANGEPWD: {
          if ("layout/fragment_change_pwd_0".equals(tag)) {
            return new FragmentChangePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONFIRMEMAIL: {
          if ("layout/fragment_confirm_email_0".equals(tag)) {
            return new FragmentConfirmEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_confirm_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELIVERYFORM: {
          if ("layout/fragment_delivery_form_0".equals(tag)) {
            return new FragmentDeliveryFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delivery_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIGITALDELIVERYFORM: {
          if ("layout/fragment_digital_delivery_form_0".equals(tag)) {
            return new FragmentDigitalDeliveryFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_digital_delivery_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPWD: {
          if ("layout/fragment_forgot_pwd_0".equals(tag)) {
            return new FragmentForgotPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_pwd is invalid. Received: " + tag);
        }
        // For example, R.layout.fragment_game maps to 6, and only the tag "layout/fragment_game_0"
        // produces FragmentGameBindingImpl.
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDATA: {
          if ("layout/fragment_profile_data_0".equals(tag)) {
            return new FragmentProfileDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATIONBONUS: {
          if ("layout/fragment_registration_bonus_0".equals(tag)) {
            return new FragmentRegistrationBonusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration_bonus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_sign_in_0".equals(tag)) {
            return new FragmentSignInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROOM: {
          if ("layout/item_room_0".equals(tag)) {
            return new ItemRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup; null signals that this mapper has no
    // binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout the table knows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, so this mapper builds no binding from an array
    // of root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers see a single "not found"
    // result.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_room_0" returns R.layout.item_room; any other string gives a null
    // lookup and therefore 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id outside 0 to 9, so callers receive null for an unknown
    // BR id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns one dependent mapper from the data binding library's base adapters package; the
    // capacity of 1 matches that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initializes a nested static class only on first access, so each table is built the
   * first time its lookup method runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // These ids and names must stay identical to the constants in BR; a change there has to be
      // repeated here.
      sKeys.put(0, "_all");
      sKeys.put(1, "changePwdViewModel");
      sKeys.put(2, "confirmEmailViewModel");
      sKeys.put(3, "dataViewModel");
      sKeys.put(4, "deliveryViewModel");
      sKeys.put(5, "forgotPwdViewModel");
      sKeys.put(6, "prize");
      sKeys.put(7, "signInViewModel");
      sKeys.put(8, "signUpViewModel");
      sKeys.put(9, "supportViewModel");
    }
  }

  /**
   * Reverse of the check in getDataBinder: it maps a tag string to its R.layout id and holds 12
   * entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Keys must match exactly the tag strings compared in getDataBinder, or getLayoutId and
      // getDataBinder will disagree about a layout.
      sKeys.put("layout/fragment_change_pwd_0", com.bridatia.claw.R.layout.fragment_change_pwd);
      sKeys.put("layout/fragment_confirm_email_0", com.bridatia.claw.R.layout.fragment_confirm_email);
      sKeys.put("layout/fragment_delivery_form_0", com.bridatia.claw.R.layout.fragment_delivery_form);
      sKeys.put("layout/fragment_digital_delivery_form_0", com.bridatia.claw.R.layout.fragment_digital_delivery_form);
      sKeys.put("layout/fragment_forgot_pwd_0", com.bridatia.claw.R.layout.fragment_forgot_pwd);
      sKeys.put("layout/fragment_game_0", com.bridatia.claw.R.layout.fragment_game);
      sKeys.put("layout/fragment_profile_data_0", com.bridatia.claw.R.layout.fragment_profile_data);
      sKeys.put("layout/fragment_registration_bonus_0", com.bridatia.claw.R.layout.fragment_registration_bonus);
      sKeys.put("layout/fragment_sign_in_0", com.bridatia.claw.R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", com.bridatia.claw.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_support_0", com.bridatia.claw.R.layout.fragment_support);
      sKeys.put("layout/item_room_0", com.bridatia.claw.R.layout.item_room);
    }
  }
}
