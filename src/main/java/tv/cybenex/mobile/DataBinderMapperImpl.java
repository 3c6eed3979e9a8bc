/*
 * Turns the root view of an inflated data-binding layout into the binding object for that layout.
 * getDataBinder first maps the layout resource id to a local number from 1 to 111 through
 * layoutIdMap. Each block of fifty numbers is then handed to one of three switch helpers. Inside
 * the helper, the root view's tag string names the resource folder variant, and that tag picks the
 * binding class. A known layout whose tag matches none of its variants raises an exception, while
 * a layout id absent from layoutIdMap yields null. Two nested holder classes keep the reverse
 * tables: binding-property number to name, and tag string to layout id.
 */
package tv.cybenex.mobile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import tv.cybenex.mobile.databinding.AccountFormBinding2;
import tv.cybenex.mobile.databinding.AboutFragmentBinding;
import tv.cybenex.mobile.databinding.AccountSettingsBinding2;
import tv.cybenex.mobile.databinding.ActionButtonBinding2;
import tv.cybenex.mobile.databinding.ActivityListBinding;
import tv.cybenex.mobile.databinding.BannerBinding2;
import tv.cybenex.mobile.databinding.ButtonRowBinding;
import tv.cybenex.mobile.databinding.CelebrityCardBinding;
import tv.cybenex.mobile.databinding.CelebrityHomeBinding2;
import tv.cybenex.mobile.databinding.CelebrityHomeBinding3;
import tv.cybenex.mobile.databinding.CelebrityPromoBinding;
import tv.cybenex.mobile.databinding.CelebrityPromoBinding3;
import tv.cybenex.mobile.databinding.CelebrityPromoBinding5;
import tv.cybenex.mobile.databinding.ChannelDetailBinding;
import tv.cybenex.mobile.databinding.ChannelItemBinding;
import tv.cybenex.mobile.databinding.ChannelItemBinding4;
import tv.cybenex.mobile.databinding.ChannelListBinding;
import tv.cybenex.mobile.databinding.ChannelProgramBinding;
import tv.cybenex.mobile.databinding.CheckableItemBinding;
import tv.cybenex.mobile.databinding.ChatItemBinding2;
import tv.cybenex.mobile.databinding.ChatRoomBinding;
import tv.cybenex.mobile.databinding.ClickBinding;
import tv.cybenex.mobile.databinding.ClickableTextBinding;
import tv.cybenex.mobile.databinding.ClickableTextBinding2;
import tv.cybenex.mobile.databinding.ClientVarItemBinding;
import tv.cybenex.mobile.databinding.ControlBinding;
import tv.cybenex.mobile.databinding.DetailPageBinding;
import tv.cybenex.mobile.databinding.EpgListBinding;
import tv.cybenex.mobile.databinding.EpgRefreshBinding;
import tv.cybenex.mobile.databinding.EpisodeBinding;
import tv.cybenex.mobile.databinding.EpisodeItemBinding2;
import tv.cybenex.mobile.databinding.EpisodeItemBinding5;
import tv.cybenex.mobile.databinding.EpisodeListBinding;
import tv.cybenex.mobile.databinding.EpoxyListBinding;
import tv.cybenex.mobile.databinding.EpoxyRefreshBinding;
import tv.cybenex.mobile.databinding.EpoxyToolbarBinding;
import tv.cybenex.mobile.databinding.ExpandableRowBinding;
import tv.cybenex.mobile.databinding.FeatureItemBinding;
import tv.cybenex.mobile.databinding.FloatValueBinding;
import tv.cybenex.mobile.databinding.FragmentTabsBinding;
import tv.cybenex.mobile.databinding.IconBinding;
import tv.cybenex.mobile.databinding.ImageHeaderBinding;
import tv.cybenex.mobile.databinding.ItemDetailBinding;
import tv.cybenex.mobile.databinding.ItemEpisodeBinding;
import tv.cybenex.mobile.databinding.ItemHeaderBinding;
import tv.cybenex.mobile.databinding.ItemSearchResultBinding;
import tv.cybenex.mobile.databinding.LiveBadgeBinding;
import tv.cybenex.mobile.databinding.LivePlayerChannelBinding;
import tv.cybenex.mobile.databinding.ActivityLoadingBinding;
import tv.cybenex.mobile.databinding.LoadingItemBinding;
import tv.cybenex.mobile.databinding.LoadingListBinding;
import tv.cybenex.mobile.databinding.LoginFormBinding;
import tv.cybenex.mobile.databinding.LoginFormBinding2;
import tv.cybenex.mobile.databinding.MainBinding3;
import tv.cybenex.mobile.databinding.MainBindingImpl;
import tv.cybenex.mobile.databinding.MemberFormBinding;
import tv.cybenex.mobile.databinding.PlayerBinding3;
import tv.cybenex.mobile.databinding.PlayerBindingImpl;
import tv.cybenex.mobile.databinding.PlayerPageBinding;
import tv.cybenex.mobile.databinding.PlayerPageBinding3;
import tv.cybenex.mobile.databinding.PlayerSettingsBinding;
import tv.cybenex.mobile.databinding.ProgramDetailBinding;
import tv.cybenex.mobile.databinding.ProgramInfoBinding;
import tv.cybenex.mobile.databinding.ProgramItemBinding2;
import tv.cybenex.mobile.databinding.ProgramItemBinding4;
import tv.cybenex.mobile.databinding.PromoBinding;
import tv.cybenex.mobile.databinding.PromoCardBinding2;
import tv.cybenex.mobile.databinding.PromoCardBinding3;
import tv.cybenex.mobile.databinding.PromoDetailBinding;
import tv.cybenex.mobile.databinding.PromoDetailBinding4;
import tv.cybenex.mobile.databinding.PromoDetailItemBinding;
import tv.cybenex.mobile.databinding.PromoItemBinding2;
import tv.cybenex.mobile.databinding.PromoListBinding2;
import tv.cybenex.mobile.databinding.PromoListItemBinding;
import tv.cybenex.mobile.databinding.PromptBinding;
import tv.cybenex.mobile.databinding.PurchaseInfoBinding2;
import tv.cybenex.mobile.databinding.RefreshListBinding3;
import tv.cybenex.mobile.databinding.RefreshListBinding8;
import tv.cybenex.mobile.databinding.RefreshListBindingImpl;
import tv.cybenex.mobile.databinding.ScaleOverlayBinding;
import tv.cybenex.mobile.databinding.ScrollPageBinding2;
import tv.cybenex.mobile.databinding.SearchBinding;
import tv.cybenex.mobile.databinding.SearchBinding2;
import tv.cybenex.mobile.databinding.SearchDetailBinding4;
import tv.cybenex.mobile.databinding.SearchDetailBinding5;
import tv.cybenex.mobile.databinding.SearchDetailBinding6;
import tv.cybenex.mobile.databinding.SearchDetailItemBinding;
import tv.cybenex.mobile.databinding.SearchDetailItemBinding3;
import tv.cybenex.mobile.databinding.SearchDetailItemBinding4;
import tv.cybenex.mobile.databinding.SearchDetailItemBinding5;
import tv.cybenex.mobile.databinding.SearchItemBinding;
import tv.cybenex.mobile.databinding.SearchItemBinding2;
import tv.cybenex.mobile.databinding.SearchItemBinding4;
import tv.cybenex.mobile.databinding.SearchPanelBinding;
import tv.cybenex.mobile.databinding.SearchResultBinding;
import tv.cybenex.mobile.databinding.SearchResultBinding2;
import tv.cybenex.mobile.databinding.SearchResultBinding4;
import tv.cybenex.mobile.databinding.SearchResultBinding5;
import tv.cybenex.mobile.databinding.SearchResultBinding6;
import tv.cybenex.mobile.databinding.SearchResultItemBinding;
import tv.cybenex.mobile.databinding.SearchResultItemBinding2;
import tv.cybenex.mobile.databinding.SearchResultItemBinding3;
import tv.cybenex.mobile.databinding.SearchVodItemBinding;
import tv.cybenex.mobile.databinding.SeasonStripBinding;
import tv.cybenex.mobile.databinding.ServiceInfoBinding;
import tv.cybenex.mobile.databinding.SettingsBinding;
import tv.cybenex.mobile.databinding.SettingsFormBinding;
import tv.cybenex.mobile.databinding.SettingsFormBinding2;
import tv.cybenex.mobile.databinding.SimpleFormBinding;
import tv.cybenex.mobile.databinding.SingleTextBinding;
import tv.cybenex.mobile.databinding.SwipeRefreshBinding;
import tv.cybenex.mobile.databinding.SwipeRefreshBinding2;
import tv.cybenex.mobile.databinding.SwipeRefreshRecyclerBinding;
import tv.cybenex.mobile.databinding.TabPagerBinding;
import tv.cybenex.mobile.databinding.TabsLayoutBinding;
import tv.cybenex.mobile.databinding.TextActionBinding;
import tv.cybenex.mobile.databinding.TextItemBinding;
import tv.cybenex.mobile.databinding.TextPairBinding;
import tv.cybenex.mobile.databinding.TitleListBinding;
import tv.cybenex.mobile.databinding.ToolbarRecyclerBindingImpl;
import tv.cybenex.mobile.databinding.TitleTextBinding;
import tv.cybenex.mobile.databinding.ToggleGroupBinding;
import tv.cybenex.mobile.databinding.ToolbarContentBinding;
import tv.cybenex.mobile.databinding.VideoPlayerBinding;
import tv.cybenex.mobile.databinding.VodCardBinding;
import tv.cybenex.mobile.databinding.VodDetailBinding;
import tv.cybenex.mobile.databinding.VodDetailBindingImpl;
import tv.cybenex.mobile.databinding.VodItemBinding;
import tv.cybenex.mobile.databinding.VodItemBinding3;
import tv.cybenex.mobile.databinding.VodItemBinding4;
import tv.cybenex.mobile.databinding.VodItemBinding5;
import tv.cybenex.mobile.databinding.VodListBinding;
import tv.cybenex.mobile.databinding.VodSubTypeBinding2;
import tv.cybenex.mobile.databinding.WebBinding;
import tv.cybenex.mobile.databinding.WebContentBinding;
import tv.cybenex.mobile.databinding.WebPageBinding2;

/**
 * Extends the data binding library's DataBinderMapper. It declares no instance fields. All lookup
 * state lives in static tables that are filled once during class initialization and only read
 * afterwards, so every instance behaves the same and creating several is harmless.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Maps each R.layout id to a dense local number from 1 to 111, and the capacity of 111 equals
   * the number of put calls below. SparseIntArray.get returns 0 for a key it does not hold, which
   * is why the numbering starts at 1: a result of 0 means this mapper has no binding for the
   * layout, and any positive result is a layout it can build.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(111);

  static {
    // The local numbers follow the alphabetical order of the layout names and must stay
    // consecutive. getDataBinder routes by (number - 1) / 50, and each helper's case labels reuse
    // these exact numbers. For example, activity_account_info gets 1, which gives (1 - 1) / 50 =
    // 0, so it is built by case 1 of createBindingsFirst.
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_account_info, 1);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_article, 2);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_article_more_list, 3);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_available_plan, 4);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_celebrity, 5);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_celebrity_player, 6);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_change_password, 7);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_channel_list, 8);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_channel_more_list, 9);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_consent, 10);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_coupon, 11);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_expenses_record, 12);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_features, 13);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_feedback, 14);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_forget_password, 15);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_live_new, 16);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_login, 17);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_main, 18);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_notice, 19);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_passcode, 20);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_program, 21);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_purchase, 22);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_register, 23);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_reset_password, 24);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_scan, 25);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_search, 26);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_search_detail, 27);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_splash, 28);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_url_test, 29);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_vod_inner, 30);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_vod_record, 31);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_vod_second, 32);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.activity_webview, 33);
    // The fragment_ layouts take 34 to 52, so they straddle two blocks. The first seventeen, 34 to
    // 50, are built by createBindingsFirst. The last two, fragment_vod_unknown and
    // fragment_webview, are built by createBindingsSecond.
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_celebrity_list, 34);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_channel_home, 35);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_channel_list, 36);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_channel_set_list, 37);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_feature, 38);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_home_focus, 39);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_home_list, 40);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_home_new, 41);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_member, 42);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_program, 43);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_search, 44);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_search_result, 45);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_vod_featured, 46);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_vod_focus, 47);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_vod_home, 48);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_vod_list, 49);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_vod_share, 50);
    // 51 opens the second block: (51 - 1) / 50 = 1, so fragment_vod_unknown goes to
    // createBindingsSecond. fragment_vod_share, just above at 50, gives 49 / 50 = 0 and stays with
    // createBindingsFirst.
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_vod_unknown, 51);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.fragment_webview, 52);
    // The item_ layouts take 53 to 109. Forty-eight of them, 53 to 100, fall in the second block.
    // The last nine, from item_vod_home at 101 on, fall in the third.
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_available_plan, 53);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_banner, 54);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_bitrate, 55);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_celebrity_player_vod, 56);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_channel_home, 57);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_channel_home_button, 58);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_channel_list_big, 59);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_chat, 60);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_empty_view, 61);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_error_view, 62);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_expenses_record, 63);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_header, 64);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_list_channel, 65);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_list_features, 66);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_live_list_channel, 67);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_load_more, 68);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_member_list, 69);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_player_episode, 70);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_program_following, 71);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_program_now, 72);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_program_previous, 73);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_promo_big_article, 74);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_promo_list_article, 75);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_promo_live, 76);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_promo_medium_article, 77);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_promo_small_article, 78);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_promo_title, 79);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_ratio, 80);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_related_vod, 81);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_channel, 82);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_detail_anime, 83);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_detail_article, 84);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_detail_celebrity, 85);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_detail_drama, 86);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_detail_education, 87);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_detail_movie, 88);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_detail_shop, 89);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_detail_show, 90);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_line, 91);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_load_more, 92);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_title, 93);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_vod, 94);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_search_vod_master, 95);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_celevrity, 96);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_celevrity_author, 97);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_celevrity_vod, 98);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_celevrity_vod_land, 99);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_error_view, 100);
    // (101 - 1) / 50 = 2 sends item_vod_home and every layout numbered after it to
    // createBindingsThird.
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_home, 101);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_inner_episode, 102);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_inner_episode_small, 103);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_inner_related, 104);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_inner_related_land, 105);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_master, 106);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_promo_title, 107);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_record, 108);
    layoutIdMap.put(tv.cybenex.mobile.R.layout.item_vod_subtype, 109);
    // layout_live_player and layout_vod_player are the only layouts here without an activity_,
    // fragment_ or item_ prefix. Sorting places them last, so they take 110 and 111.
    layoutIdMap.put(tv.cybenex.mobile.R.layout.layout_live_player, 110);
    // 111 is the highest number, and (111 - 1) / 50 = 2, so the third helper covers only 101 to
    // 111. Adding a layout takes three matching edits: a put here with the next free number, a
    // case with that number in the helper for its block, and its tag strings in
    // InnerLayoutIdLookup. The capacity given to layoutIdMap can grow to match.
    layoutIdMap.put(tv.cybenex.mobile.R.layout.layout_vod_player, 111);
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case compares the view tag with the tag
   * string of every resource variant of that layout, and the first equal string decides which
   * binding class is constructed from the component and root view. If no string matches, the case
   * throws instead of falling through, so a wrong tag can never reach another layout's case.
   * Calling equals on the literal means a tag of any type, including a non-String one, fails only
   * by reaching that exception.
   */
  private final ViewDataBinding createBindingsFirst(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The case labels must equal the numbers assigned in layoutIdMap. A number with no case here
    // leaves the switch, and the method returns null, which getDataBinder returns unchanged.
    switch(localizedLayoutId) {
        case 1: {
          // Tags have the form folder/name_0, e.g. layout/activity_account_info_0 for the default
          // layout folder. The root view passed to getDataBinder must carry exactly this string
          // for the binding to be built.
          if ("layout/activity_account_info_0".equals(tag)) {
            return new AccountSettingsBinding2(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation. A tag from the wrong layout or the wrong folder therefore shows up as
          // readable text in the error.
          throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_article_0".equals(tag)) {
            return new WebPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/activity_article_more_list_0".equals(tag)) {
            return new PromoListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_more_list is invalid. Received: " + tag);
        }
        // The binding class is fixed by this switch and not by the layout's name;
        // activity_available_plan, for example, is bound by ToolbarRecyclerBindingImpl. To find
        // which class binds a layout, search for its tag string in these cases.
        case 4: {
          if ("layout/activity_available_plan_0".equals(tag)) {
            return new ToolbarRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_available_plan is invalid. Received: " + tag);
        }
        // activity_celebrity has a default file and a landscape file, and each has its own binding
        // class. The folder part of the tag says which file was inflated, e.g.
        // layout-land/activity_celebrity_0 yields CelebrityHomeBinding3 and
        // layout/activity_celebrity_0 yields CelebrityHomeBinding2.
        case 5: {
          if ("layout/activity_celebrity_0".equals(tag)) {
            return new CelebrityHomeBinding2(component, view);
          }
          if ("layout-land/activity_celebrity_0".equals(tag)) {
            return new CelebrityHomeBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_celebrity is invalid. Received: " + tag);
        }
        // Only the default folder is accepted here. A layout-land tag for
        // activity_celebrity_player would reach the throw, even though the neighbouring
        // activity_celebrity case accepts its landscape tag.
        case 6: {
          if ("layout/activity_celebrity_player_0".equals(tag)) {
            return new PlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_celebrity_player is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_channel_list_0".equals(tag)) {
            return new MainBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_list is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_channel_more_list_0".equals(tag)) {
            return new ToolbarContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_more_list is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_consent_0".equals(tag)) {
            return new PromoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consent is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_expenses_record_0".equals(tag)) {
            return new DetailPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expenses_record is invalid. Received: " + tag);
        }
        // The landscape check comes before the default one here, while activity_celebrity lists
        // them the other way round. Each tag can equal at most one literal, so the order of the
        // checks never changes which class is returned.
        case 13: {
          if ("layout-land/activity_features_0".equals(tag)) {
            return new ChatRoomBinding(component, view);
          }
          if ("layout/activity_features_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_features is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new SettingsFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/activity_live_new_0".equals(tag)) {
            return new LivePlayerChannelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_new is invalid. Received: " + tag);
        }
        // activity_login: layout-land/activity_login_0 yields MemberFormBinding and
        // layout/activity_login_0 yields AccountFormBinding2. In InnerLayoutIdLookup both tags map
        // to the same layout id, so only this tag comparison tells the two variants apart.
        case 17: {
          if ("layout-land/activity_login_0".equals(tag)) {
            return new MemberFormBinding(component, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new AccountFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main is accepted from the default folder only. Tablet or landscape tags, which
        // other layouts accept, throw for this one.
        case 18: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_notice: a tag from layout-land builds IconBinding and the default tag builds
        // ImageHeaderBinding. A tablet tag such as layout-sw600dp/activity_notice_0 is not listed,
        // so it throws.
        case 19: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ImageHeaderBinding(component, view);
          }
          if ("layout-land/activity_notice_0".equals(tag)) {
            return new IconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/activity_passcode_0".equals(tag)) {
            return new LoginFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passcode is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/activity_program_0".equals(tag)) {
            return new PlayerPageBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_program is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/activity_purchase_0".equals(tag)) {
            return new ActivityListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/activity_register_0".equals(tag)) {
            return new SettingsFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new SimpleFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new VideoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        // activity_search has three variants: sw600dp, sw600dp-land and the default. equals
        // compares whole strings, never prefixes, so layout-sw600dp-land/activity_search_0 gives
        // SearchPanelBinding even though its folder name begins with the same text as
        // layout-sw600dp. A plain layout-land tag matches none of the three and throws.
        case 26: {
          if ("layout-sw600dp/activity_search_0".equals(tag)) {
            return new PlayerSettingsBinding(component, view);
          }
          if ("layout-sw600dp-land/activity_search_0".equals(tag)) {
            return new SearchPanelBinding(component, view);
          }
          if ("layout/activity_search_0".equals(tag)) {
            return new SearchBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // activity_search_detail accepts the same three folders as activity_search but checks them
        // in a different order, and each folder has its own class. For example,
        // layout-sw600dp/activity_search_detail_0 gives EpoxyListBinding and
        // layout/activity_search_detail_0 gives EpoxyToolbarBinding.
        case 27: {
          if ("layout/activity_search_detail_0".equals(tag)) {
            return new EpoxyToolbarBinding(component, view);
          }
          if ("layout-sw600dp/activity_search_detail_0".equals(tag)) {
            return new EpoxyListBinding(component, view);
          }
          if ("layout-sw600dp-land/activity_search_detail_0".equals(tag)) {
            return new LoadingListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_detail is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/activity_url_test_0".equals(tag)) {
            return new ScrollPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_url_test is invalid. Received: " + tag);
        }
        // Only the sw600dp-land variant has a separate class here. A tag must be that one or the
        // default layout/activity_vod_inner_0, so a plain sw600dp tag or a layout-land tag for
        // this layout throws.
        case 30: {
          if ("layout-sw600dp-land/activity_vod_inner_0".equals(tag)) {
            return new VodDetailBindingImpl(component, view);
          }
          if ("layout/activity_vod_inner_0".equals(tag)) {
            return new VodDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vod_inner is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/activity_vod_record_0".equals(tag)) {
            return new ToggleGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vod_record is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/activity_vod_second_0".equals(tag)) {
            return new EpisodeListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vod_second is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new WebContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // fragment_celebrity_list is the first fragment layout. Its number, 34, gives 33 / 50 = 0,
        // so it is still handled by this helper.
        case 34: {
          if ("layout/fragment_celebrity_list_0".equals(tag)) {
            return new PromptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_celebrity_list is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/fragment_channel_home_0".equals(tag)) {
            return new EpgRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_home is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/fragment_channel_list_0".equals(tag)) {
            return new RefreshListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_list is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_channel_set_list_0".equals(tag)) {
            return new SwipeRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_set_list is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_feature_0".equals(tag)) {
            return new TitleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feature is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/fragment_home_focus_0".equals(tag)) {
            return new SwipeRefreshBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_focus is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/fragment_home_list_0".equals(tag)) {
            return new RefreshListBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_list is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/fragment_home_new_0".equals(tag)) {
            return new TabsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
        }
        // fragment_member has four variants, the most of any layout in this mapper: the default,
        // land, sw600dp-land and sw600dp. Four tags map to four classes, and any other tag,
        // including one from a different layout, throws.
        case 42: {
          if ("layout/fragment_member_0".equals(tag)) {
            return new AboutFragmentBinding(component, view);
          }
          if ("layout-land/fragment_member_0".equals(tag)) {
            return new ChannelListBinding(component, view);
          }
          if ("layout-sw600dp-land/fragment_member_0".equals(tag)) {
            return new ProgramDetailBinding(component, view);
          }
          if ("layout-sw600dp/fragment_member_0".equals(tag)) {
            return new EpgListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/fragment_program_0".equals(tag)) {
            return new SeasonStripBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_program is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentTabsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new CheckableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/fragment_vod_featured_0".equals(tag)) {
            return new RefreshListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_featured is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/fragment_vod_focus_0".equals(tag)) {
            return new EpoxyRefreshBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_focus is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/fragment_vod_home_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_home is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/fragment_vod_list_0".equals(tag)) {
            return new VodListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_list is invalid. Received: " + tag);
        }
        // 50 is the last number this helper handles: (50 - 1) / 50 = 0. The next layout, at 51,
        // moves to the second helper.
        case 50: {
          if ("layout/fragment_vod_share_0".equals(tag)) {
            return new SwipeRefreshRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_share is invalid. Received: " + tag);
        }
    }
    // Reached only when the number has no case above, that is, when it lies outside 1 to 50.
    return null;
  }

  /**
   * Same tag-matching scheme as createBindingsFirst, here for local numbers 51 to 100, from
   * fragment_vod_unknown through item_vod_error_view. The block number chosen in getDataBinder and
   * the case labels here must agree. Otherwise the number leaves the switch and the method returns
   * null instead of building a binding.
   */
  private final ViewDataBinding createBindingsSecond(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // 51 is the lowest number handled here. If layoutIdMap were renumbered so that
        // fragment_vod_unknown became 50, getDataBinder would call createBindingsFirst, find no
        // matching case, and return null.
        case 51: {
          if ("layout/fragment_vod_unknown_0".equals(tag)) {
            return new TextPairBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vod_unknown is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/item_available_plan_0".equals(tag)) {
            return new ServiceInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_available_plan is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/item_banner_0".equals(tag)) {
            return new BannerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/item_bitrate_0".equals(tag)) {
            return new LiveBadgeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bitrate is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/item_celebrity_player_vod_0".equals(tag)) {
            return new CelebrityCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_celebrity_player_vod is invalid. Received: " + tag);
        }
        // item_channel_home accepts a sw600dp-port variant and the default. A plain layout-sw600dp
        // tag for this layout matches neither literal and throws. This is the only case in the
        // mapper that accepts the sw600dp-port folder.
        case 57: {
          if ("layout-sw600dp-port/item_channel_home_0".equals(tag)) {
            return new PromoListItemBinding(component, view);
          }
          if ("layout/item_channel_home_0".equals(tag)) {
            return new PromoCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_home is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/item_channel_home_button_0".equals(tag)) {
            return new TextActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_home_button is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/item_channel_list_big_0".equals(tag)) {
            return new ChannelItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_list_big is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/item_chat_0".equals(tag)) {
            return new ChatItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/item_empty_view_0".equals(tag)) {
            return new ItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_view is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/item_error_view_0".equals(tag)) {
            return new ActionButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_error_view is invalid. Received: " + tag);
        }
        case 63: {
          if ("layout/item_expenses_record_0".equals(tag)) {
            return new PurchaseInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expenses_record is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/item_header_0".equals(tag)) {
            return new FloatValueBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/item_list_channel_0".equals(tag)) {
            return new ChannelProgramBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_channel is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/item_list_features_0".equals(tag)) {
            return new FeatureItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_features is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/item_live_list_channel_0".equals(tag)) {
            return new ChannelItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_list_channel is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/item_load_more_0".equals(tag)) {
            return new ClickBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
        // item_member_list checks the default tag before the sw600dp tag:
        // layout/item_member_list_0 gives ItemDetailBinding and layout-sw600dp/item_member_list_0
        // gives ExpandableRowBinding. There is no landscape variant, so a layout-land tag throws.
        case 69: {
          if ("layout/item_member_list_0".equals(tag)) {
            return new ItemDetailBinding(component, view);
          }
          if ("layout-sw600dp/item_member_list_0".equals(tag)) {
            return new ExpandableRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_list is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/item_player_episode_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_episode is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/item_program_following_0".equals(tag)) {
            return new ProgramInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_following is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/item_program_now_0".equals(tag)) {
            return new ProgramItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_now is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/item_program_previous_0".equals(tag)) {
            return new ProgramItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_previous is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/item_promo_big_article_0".equals(tag)) {
            return new PromoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_big_article is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/item_promo_list_article_0".equals(tag)) {
            return new PromoDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_list_article is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/item_promo_live_0".equals(tag)) {
            return new ClickableTextBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_live is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/item_promo_medium_article_0".equals(tag)) {
            return new PromoCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_medium_article is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/item_promo_small_article_0".equals(tag)) {
            return new PromoDetailBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_small_article is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/item_promo_title_0".equals(tag)) {
            return new ChannelDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promo_title is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/item_ratio_0".equals(tag)) {
            return new TitleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ratio is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/item_related_vod_0".equals(tag)) {
            return new VodCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_related_vod is invalid. Received: " + tag);
        }
        // From item_search_channel through item_search_detail_show, each layout has a default and
        // an sw600dp variant. Each of these cases therefore accepts exactly two tags and builds
        // one of two classes, in whichever order the checks are listed.
        case 82: {
          if ("layout-sw600dp/item_search_channel_0".equals(tag)) {
            return new SearchDetailItemBinding5(component, view);
          }
          if ("layout/item_search_channel_0".equals(tag)) {
            return new SearchItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_channel is invalid. Received: " + tag);
        }
        // The tablet check comes first here and the default check second. The two literals differ
        // only in their folder, and equals compares the whole tag, so
        // layout/item_search_detail_anime_0 can never match the sw600dp literal.
        case 83: {
          if ("layout-sw600dp/item_search_detail_anime_0".equals(tag)) {
            return new SearchResultItemBinding3(component, view);
          }
          if ("layout/item_search_detail_anime_0".equals(tag)) {
            return new SearchResultItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_detail_anime is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/item_search_detail_article_0".equals(tag)) {
            return new SearchResultBinding(component, view);
          }
          if ("layout-sw600dp/item_search_detail_article_0".equals(tag)) {
            return new SearchDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_detail_article is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout-sw600dp/item_search_detail_celebrity_0".equals(tag)) {
            return new SearchResultItemBinding(component, view);
          }
          if ("layout/item_search_detail_celebrity_0".equals(tag)) {
            return new SearchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_detail_celebrity is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/item_search_detail_drama_0".equals(tag)) {
            return new SearchDetailBinding4(component, view);
          }
          if ("layout-sw600dp/item_search_detail_drama_0".equals(tag)) {
            return new SearchDetailBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_detail_drama is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/item_search_detail_education_0".equals(tag)) {
            return new SearchItemBinding2(component, view);
          }
          if ("layout-sw600dp/item_search_detail_education_0".equals(tag)) {
            return new SearchResultBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_detail_education is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout-sw600dp/item_search_detail_movie_0".equals(tag)) {
            return new SearchResultBinding5(component, view);
          }
          if ("layout/item_search_detail_movie_0".equals(tag)) {
            return new SearchDetailBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_detail_movie is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/item_search_detail_shop_0".equals(tag)) {
            return new SearchDetailItemBinding3(component, view);
          }
          if ("layout-sw600dp/item_search_detail_shop_0".equals(tag)) {
            return new SearchDetailItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_detail_shop is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout-sw600dp/item_search_detail_show_0".equals(tag)) {
            return new ItemSearchResultBinding(component, view);
          }
          if ("layout/item_search_detail_show_0".equals(tag)) {
            return new SearchResultBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_detail_show is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/item_search_line_0".equals(tag)) {
            return new ScaleOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_line is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/item_search_load_more_0".equals(tag)) {
            return new LoadingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_load_more is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/item_search_title_0".equals(tag)) {
            return new ControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_title is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/item_search_vod_0".equals(tag)) {
            return new SearchVodItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_vod is invalid. Received: " + tag);
        }
        // item_search_vod_master accepts a sw600dp variant as well as the default. item_search_vod
        // in the case above accepts only the default tag, so the two neighbouring layouts handle
        // tablet tags differently.
        case 95: {
          if ("layout-sw600dp/item_search_vod_master_0".equals(tag)) {
            return new VodItemBinding4(component, view);
          }
          if ("layout/item_search_vod_master_0".equals(tag)) {
            return new SearchResultBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_vod_master is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/item_vod_celevrity_0".equals(tag)) {
            return new CelebrityPromoBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_celevrity is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/item_vod_celevrity_author_0".equals(tag)) {
            return new CelebrityPromoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_celevrity_author is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/item_vod_celevrity_vod_0".equals(tag)) {
            return new CelebrityPromoBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_celevrity_vod is invalid. Received: " + tag);
        }
        // item_vod_celevrity_vod_land exists both in the default folder and in layout-land. The
        // layout name therefore does not fix the orientation; the tag does.
        // layout-land/item_vod_celevrity_vod_land_0 gives EpisodeItemBinding2 and
        // layout/item_vod_celevrity_vod_land_0 gives EpisodeBinding.
        case 99: {
          if ("layout-land/item_vod_celevrity_vod_land_0".equals(tag)) {
            return new EpisodeItemBinding2(component, view);
          }
          if ("layout/item_vod_celevrity_vod_land_0".equals(tag)) {
            return new EpisodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_celevrity_vod_land is invalid. Received: " + tag);
        }
        // 100 is the last number in the second block: (100 - 1) / 50 = 1.
        case 100: {
          if ("layout/item_vod_error_view_0".equals(tag)) {
            return new ButtonRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_error_view is invalid. Received: " + tag);
        }
    }
    // Reached only for numbers other than 51 to 100.
    return null;
  }

  /**
   * Handles local numbers 101 to 111, the last eleven layouts. Every case here accepts a single
   * default-folder tag, so any landscape or tablet tag for these layouts throws.
   */
  private final ViewDataBinding createBindingsThird(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // (101 - 1) / 50 = 2 routes item_vod_home here as the first case of this helper.
        case 101: {
          if ("layout/item_vod_home_0".equals(tag)) {
            return new PromoItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_home is invalid. Received: " + tag);
        }
        case 102: {
          if ("layout/item_vod_inner_episode_0".equals(tag)) {
            return new ItemEpisodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_inner_episode is invalid. Received: " + tag);
        }
        case 103: {
          if ("layout/item_vod_inner_episode_small_0".equals(tag)) {
            return new EpisodeItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_inner_episode_small is invalid. Received: " + tag);
        }
        case 104: {
          if ("layout/item_vod_inner_related_0".equals(tag)) {
            return new VodItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_inner_related is invalid. Received: " + tag);
        }
        case 105: {
          if ("layout/item_vod_inner_related_land_0".equals(tag)) {
            return new VodItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_inner_related_land is invalid. Received: " + tag);
        }
        case 106: {
          if ("layout/item_vod_master_0".equals(tag)) {
            return new VodItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_master is invalid. Received: " + tag);
        }
        case 107: {
          if ("layout/item_vod_promo_title_0".equals(tag)) {
            return new ClickableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_promo_title is invalid. Received: " + tag);
        }
        case 108: {
          if ("layout/item_vod_record_0".equals(tag)) {
            return new ClientVarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_record is invalid. Received: " + tag);
        }
        case 109: {
          if ("layout/item_vod_subtype_0".equals(tag)) {
            return new VodSubTypeBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vod_subtype is invalid. Received: " + tag);
        }
        // layout_live_player accepts only layout/layout_live_player_0.
        case 110: {
          if ("layout/layout_live_player_0".equals(tag)) {
            return new PlayerPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_player is invalid. Received: " + tag);
        }
        // Number 111 is the highest assigned in layoutIdMap, so no later case exists in any
        // helper.
        case 111: {
          if ("layout/layout_vod_player_0".equals(tag)) {
            return new PlayerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_vod_player is invalid. Received: " + tag);
        }
    }
    // Reached only for numbers other than 101 to 111.
    return null;
  }

  /**
   * Returns two further mappers: the data binding base adapters' mapper and the Epoxy library's
   * mapper. Their layouts and binding ids can then be resolved alongside the ones listed here. The
   * list's initial capacity of 2 matches the two add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Each call builds a new list holding new mapper instances. Nothing in this class keeps or
    // reuses them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Produces the binding for one root view. The layout id is translated to a local number, the
   * view's tag is read, and the call is routed to the helper for the number's block, whose result
   * or exception is passed straight back.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from layoutIdMap gives 0, so the method returns null without reading the
    // view's tag at all.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a null tag is treated as an error and not as a miss. RuntimeException
      // is thrown instead of returning null, so the caller cannot mistake an untagged view for an
      // unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the numbers into blocks of fifty: 1 to 50 give 0, 51 to 100 give
      // 1, and 101 to 111 give 2. Example: 73 gives 72 / 50 = 1, so createBindingsSecond runs, and
      // its case 73 builds ProgramItemBinding4 when the tag is layout/item_program_previous_0.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingsFirst(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingsSecond(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createBindingsThird(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids not in layoutIdMap. A block above 2 cannot occur, because the largest
    // local number is 111 and (111 - 1) / 50 = 2.
    return null;
  }

  /**
   * Variant of getDataBinder for a layout inflated as several root views. Only the first view is
   * examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below is always
    // within range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag on a known layout throws, just as in the
      // single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases. For every layout in layoutIdMap, the method therefore ends at
      // return null once the tag check has passed.
      switch ((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Returns the name of a binding property for its BR id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, such as 1 or 3, and that null is
    // returned as it is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the layout resource id for a tag string, or 0 when the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. No key in InnerLayoutIdLookup is null, so a
    // lookup could not have found anything for it anyway.
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing stops an unknown tag from throwing NullPointerException. 0
    // serves as the not-found value because Android resource ids are never 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the pairs of BR id and property name. As a nested static class, it is initialized on
   * first access, and in the shown code that happens only from convertBrIdToString, so the table
   * is built the first time a name is requested.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 39 equals the number of entries. The keys are sparse, and a SparseArray
     * stores only the keys present, not slots for the gaps between them, such as the one between
     * 24 and 31.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(39);

    static {
      // Key 0 holds _all. The remaining keys rise with gaps, and any id that falls in a gap
      // resolves to null.
      sKeys.put(0, "_all");
      sKeys.put(2, "aspectRatio");
      sKeys.put(5, "bitrate");
      sKeys.put(6, "bottom");
      sKeys.put(9, "channelListVisible");
      sKeys.put(10, "channelName");
      sKeys.put(11, "chatVisible");
      sKeys.put(13, "clickListener");
      sKeys.put(14, "controlLocked");
      sKeys.put(16, "data");
      sKeys.put(17, "detail");
      sKeys.put(20, "iconResId");
      sKeys.put(24, "inputText");
      sKeys.put(31, "isLandscape");
      sKeys.put(34, "isSelect");
      sKeys.put(38, "listName");
      sKeys.put(42, "lockScreen");
      sKeys.put(45, "more");
      sKeys.put(50, "playing");
      sKeys.put(55, "qualityIndex");
      sKeys.put(58, "showChannelList");
      sKeys.put(59, "showChat");
      sKeys.put(60, "showControl");
      sKeys.put(61, "showEnded");
      sKeys.put(63, "showError");
      sKeys.put(64, "showInput");
      sKeys.put(65, "showInputButton");
      sKeys.put(66, "showLoading");
      sKeys.put(68, "showLock");
      sKeys.put(69, "showMenu");
      sKeys.put(71, "showPlaybackBar");
      sKeys.put(73, "showQuality");
      sKeys.put(74, "showSetting");
      sKeys.put(75, "showSpeed");
      sKeys.put(76, "speed");
      sKeys.put(77, "subType");
      sKeys.put(79, "title");
      sKeys.put(80, "top");
      // 88 is the highest key. The range 0 to 88 holds 89 ids but only 39 entries, so most ids in
      // that range resolve to null.
      sKeys.put(88, "vodStrType");
    }
  }

  /**
   * Reverse map from a tag string to its layout resource id, read only by getLayoutId. Like
   * InnerBrLookup, it is initialized on first access, so the map is filled the first time
   * getLayoutId looks up a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 136 equals the entries below: 111 default-folder tags, one for each number
     * in layoutIdMap, plus 25 tags from qualified folders.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(136);

    static {
      // Each default tag maps to the layout id of the same name. For example,
      // layout/activity_account_info_0 maps to R.layout.activity_account_info, and this is the
      // same string that case 1 of createBindingsFirst accepts.
      sKeys.put("layout/activity_account_info_0", tv.cybenex.mobile.R.layout.activity_account_info);
      sKeys.put("layout/activity_article_0", tv.cybenex.mobile.R.layout.activity_article);
      sKeys.put("layout/activity_article_more_list_0", tv.cybenex.mobile.R.layout.activity_article_more_list);
      sKeys.put("layout/activity_available_plan_0", tv.cybenex.mobile.R.layout.activity_available_plan);
      sKeys.put("layout/activity_celebrity_0", tv.cybenex.mobile.R.layout.activity_celebrity);
      sKeys.put("layout/activity_celebrity_player_0", tv.cybenex.mobile.R.layout.activity_celebrity_player);
      sKeys.put("layout/activity_change_password_0", tv.cybenex.mobile.R.layout.activity_change_password);
      sKeys.put("layout/activity_channel_list_0", tv.cybenex.mobile.R.layout.activity_channel_list);
      sKeys.put("layout/activity_channel_more_list_0", tv.cybenex.mobile.R.layout.activity_channel_more_list);
      sKeys.put("layout/activity_consent_0", tv.cybenex.mobile.R.layout.activity_consent);
      sKeys.put("layout/activity_coupon_0", tv.cybenex.mobile.R.layout.activity_coupon);
      sKeys.put("layout/activity_expenses_record_0", tv.cybenex.mobile.R.layout.activity_expenses_record);
      sKeys.put("layout/activity_features_0", tv.cybenex.mobile.R.layout.activity_features);
      sKeys.put("layout/activity_feedback_0", tv.cybenex.mobile.R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_password_0", tv.cybenex.mobile.R.layout.activity_forget_password);
      sKeys.put("layout/activity_live_new_0", tv.cybenex.mobile.R.layout.activity_live_new);
      sKeys.put("layout/activity_login_0", tv.cybenex.mobile.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", tv.cybenex.mobile.R.layout.activity_main);
      sKeys.put("layout/activity_notice_0", tv.cybenex.mobile.R.layout.activity_notice);
      sKeys.put("layout/activity_passcode_0", tv.cybenex.mobile.R.layout.activity_passcode);
      sKeys.put("layout/activity_program_0", tv.cybenex.mobile.R.layout.activity_program);
      sKeys.put("layout/activity_purchase_0", tv.cybenex.mobile.R.layout.activity_purchase);
      sKeys.put("layout/activity_register_0", tv.cybenex.mobile.R.layout.activity_register);
      sKeys.put("layout/activity_reset_password_0", tv.cybenex.mobile.R.layout.activity_reset_password);
      sKeys.put("layout/activity_scan_0", tv.cybenex.mobile.R.layout.activity_scan);
      sKeys.put("layout/activity_search_0", tv.cybenex.mobile.R.layout.activity_search);
      sKeys.put("layout/activity_search_detail_0", tv.cybenex.mobile.R.layout.activity_search_detail);
      sKeys.put("layout/activity_splash_0", tv.cybenex.mobile.R.layout.activity_splash);
      sKeys.put("layout/activity_url_test_0", tv.cybenex.mobile.R.layout.activity_url_test);
      sKeys.put("layout/activity_vod_inner_0", tv.cybenex.mobile.R.layout.activity_vod_inner);
      sKeys.put("layout/activity_vod_record_0", tv.cybenex.mobile.R.layout.activity_vod_record);
      sKeys.put("layout/activity_vod_second_0", tv.cybenex.mobile.R.layout.activity_vod_second);
      sKeys.put("layout/activity_webview_0", tv.cybenex.mobile.R.layout.activity_webview);
      sKeys.put("layout/fragment_celebrity_list_0", tv.cybenex.mobile.R.layout.fragment_celebrity_list);
      sKeys.put("layout/fragment_channel_home_0", tv.cybenex.mobile.R.layout.fragment_channel_home);
      sKeys.put("layout/fragment_channel_list_0", tv.cybenex.mobile.R.layout.fragment_channel_list);
      sKeys.put("layout/fragment_channel_set_list_0", tv.cybenex.mobile.R.layout.fragment_channel_set_list);
      sKeys.put("layout/fragment_feature_0", tv.cybenex.mobile.R.layout.fragment_feature);
      sKeys.put("layout/fragment_home_focus_0", tv.cybenex.mobile.R.layout.fragment_home_focus);
      sKeys.put("layout/fragment_home_list_0", tv.cybenex.mobile.R.layout.fragment_home_list);
      sKeys.put("layout/fragment_home_new_0", tv.cybenex.mobile.R.layout.fragment_home_new);
      sKeys.put("layout/fragment_member_0", tv.cybenex.mobile.R.layout.fragment_member);
      sKeys.put("layout/fragment_program_0", tv.cybenex.mobile.R.layout.fragment_program);
      sKeys.put("layout/fragment_search_0", tv.cybenex.mobile.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_result_0", tv.cybenex.mobile.R.layout.fragment_search_result);
      sKeys.put("layout/fragment_vod_featured_0", tv.cybenex.mobile.R.layout.fragment_vod_featured);
      sKeys.put("layout/fragment_vod_focus_0", tv.cybenex.mobile.R.layout.fragment_vod_focus);
      sKeys.put("layout/fragment_vod_home_0", tv.cybenex.mobile.R.layout.fragment_vod_home);
      sKeys.put("layout/fragment_vod_list_0", tv.cybenex.mobile.R.layout.fragment_vod_list);
      sKeys.put("layout/fragment_vod_share_0", tv.cybenex.mobile.R.layout.fragment_vod_share);
      sKeys.put("layout/fragment_vod_unknown_0", tv.cybenex.mobile.R.layout.fragment_vod_unknown);
      sKeys.put("layout/fragment_webview_0", tv.cybenex.mobile.R.layout.fragment_webview);
      sKeys.put("layout/item_available_plan_0", tv.cybenex.mobile.R.layout.item_available_plan);
      sKeys.put("layout/item_banner_0", tv.cybenex.mobile.R.layout.item_banner);
      sKeys.put("layout/item_bitrate_0", tv.cybenex.mobile.R.layout.item_bitrate);
      sKeys.put("layout/item_celebrity_player_vod_0", tv.cybenex.mobile.R.layout.item_celebrity_player_vod);
      sKeys.put("layout/item_channel_home_0", tv.cybenex.mobile.R.layout.item_channel_home);
      sKeys.put("layout/item_channel_home_button_0", tv.cybenex.mobile.R.layout.item_channel_home_button);
      sKeys.put("layout/item_channel_list_big_0", tv.cybenex.mobile.R.layout.item_channel_list_big);
      sKeys.put("layout/item_chat_0", tv.cybenex.mobile.R.layout.item_chat);
      sKeys.put("layout/item_empty_view_0", tv.cybenex.mobile.R.layout.item_empty_view);
      sKeys.put("layout/item_error_view_0", tv.cybenex.mobile.R.layout.item_error_view);
      sKeys.put("layout/item_expenses_record_0", tv.cybenex.mobile.R.layout.item_expenses_record);
      sKeys.put("layout/item_header_0", tv.cybenex.mobile.R.layout.item_header);
      sKeys.put("layout/item_list_channel_0", tv.cybenex.mobile.R.layout.item_list_channel);
      sKeys.put("layout/item_list_features_0", tv.cybenex.mobile.R.layout.item_list_features);
      sKeys.put("layout/item_live_list_channel_0", tv.cybenex.mobile.R.layout.item_live_list_channel);
      sKeys.put("layout/item_load_more_0", tv.cybenex.mobile.R.layout.item_load_more);
      sKeys.put("layout/item_member_list_0", tv.cybenex.mobile.R.layout.item_member_list);
      sKeys.put("layout/item_player_episode_0", tv.cybenex.mobile.R.layout.item_player_episode);
      sKeys.put("layout/item_program_following_0", tv.cybenex.mobile.R.layout.item_program_following);
      sKeys.put("layout/item_program_now_0", tv.cybenex.mobile.R.layout.item_program_now);
      sKeys.put("layout/item_program_previous_0", tv.cybenex.mobile.R.layout.item_program_previous);
      sKeys.put("layout/item_promo_big_article_0", tv.cybenex.mobile.R.layout.item_promo_big_article);
      sKeys.put("layout/item_promo_list_article_0", tv.cybenex.mobile.R.layout.item_promo_list_article);
      sKeys.put("layout/item_promo_live_0", tv.cybenex.mobile.R.layout.item_promo_live);
      sKeys.put("layout/item_promo_medium_article_0", tv.cybenex.mobile.R.layout.item_promo_medium_article);
      sKeys.put("layout/item_promo_small_article_0", tv.cybenex.mobile.R.layout.item_promo_small_article);
      sKeys.put("layout/item_promo_title_0", tv.cybenex.mobile.R.layout.item_promo_title);
      sKeys.put("layout/item_ratio_0", tv.cybenex.mobile.R.layout.item_ratio);
      sKeys.put("layout/item_related_vod_0", tv.cybenex.mobile.R.layout.item_related_vod);
      sKeys.put("layout/item_search_channel_0", tv.cybenex.mobile.R.layout.item_search_channel);
      sKeys.put("layout/item_search_detail_anime_0", tv.cybenex.mobile.R.layout.item_search_detail_anime);
      sKeys.put("layout/item_search_detail_article_0", tv.cybenex.mobile.R.layout.item_search_detail_article);
      sKeys.put("layout/item_search_detail_celebrity_0", tv.cybenex.mobile.R.layout.item_search_detail_celebrity);
      sKeys.put("layout/item_search_detail_drama_0", tv.cybenex.mobile.R.layout.item_search_detail_drama);
      sKeys.put("layout/item_search_detail_education_0", tv.cybenex.mobile.R.layout.item_search_detail_education);
      sKeys.put("layout/item_search_detail_movie_0", tv.cybenex.mobile.R.layout.item_search_detail_movie);
      sKeys.put("layout/item_search_detail_shop_0", tv.cybenex.mobile.R.layout.item_search_detail_shop);
      sKeys.put("layout/item_search_detail_show_0", tv.cybenex.mobile.R.layout.item_search_detail_show);
      sKeys.put("layout/item_search_line_0", tv.cybenex.mobile.R.layout.item_search_line);
      sKeys.put("layout/item_search_load_more_0", tv.cybenex.mobile.R.layout.item_search_load_more);
      sKeys.put("layout/item_search_title_0", tv.cybenex.mobile.R.layout.item_search_title);
      sKeys.put("layout/item_search_vod_0", tv.cybenex.mobile.R.layout.item_search_vod);
      sKeys.put("layout/item_search_vod_master_0", tv.cybenex.mobile.R.layout.item_search_vod_master);
      sKeys.put("layout/item_vod_celevrity_0", tv.cybenex.mobile.R.layout.item_vod_celevrity);
      sKeys.put("layout/item_vod_celevrity_author_0", tv.cybenex.mobile.R.layout.item_vod_celevrity_author);
      sKeys.put("layout/item_vod_celevrity_vod_0", tv.cybenex.mobile.R.layout.item_vod_celevrity_vod);
      // This is the default-folder tag even though the layout name ends in _land. The layout-land
      // tag for the same layout is listed further down with the other landscape entries.
      sKeys.put("layout/item_vod_celevrity_vod_land_0", tv.cybenex.mobile.R.layout.item_vod_celevrity_vod_land);
      sKeys.put("layout/item_vod_error_view_0", tv.cybenex.mobile.R.layout.item_vod_error_view);
      sKeys.put("layout/item_vod_home_0", tv.cybenex.mobile.R.layout.item_vod_home);
      sKeys.put("layout/item_vod_inner_episode_0", tv.cybenex.mobile.R.layout.item_vod_inner_episode);
      sKeys.put("layout/item_vod_inner_episode_small_0", tv.cybenex.mobile.R.layout.item_vod_inner_episode_small);
      sKeys.put("layout/item_vod_inner_related_0", tv.cybenex.mobile.R.layout.item_vod_inner_related);
      sKeys.put("layout/item_vod_inner_related_land_0", tv.cybenex.mobile.R.layout.item_vod_inner_related_land);
      sKeys.put("layout/item_vod_master_0", tv.cybenex.mobile.R.layout.item_vod_master);
      sKeys.put("layout/item_vod_promo_title_0", tv.cybenex.mobile.R.layout.item_vod_promo_title);
      sKeys.put("layout/item_vod_record_0", tv.cybenex.mobile.R.layout.item_vod_record);
      sKeys.put("layout/item_vod_subtype_0", tv.cybenex.mobile.R.layout.item_vod_subtype);
      sKeys.put("layout/layout_live_player_0", tv.cybenex.mobile.R.layout.layout_live_player);
      sKeys.put("layout/layout_vod_player_0", tv.cybenex.mobile.R.layout.layout_vod_player);
      // Qualified-folder tags map to the same id as their default variant.
      // layout-land/activity_celebrity_0 and layout/activity_celebrity_0 both give
      // R.layout.activity_celebrity, so getLayoutId cannot tell the variants apart; only the tag
      // comparisons inside the getDataBinder helpers can.
      sKeys.put("layout-land/activity_celebrity_0", tv.cybenex.mobile.R.layout.activity_celebrity);
      sKeys.put("layout-land/activity_features_0", tv.cybenex.mobile.R.layout.activity_features);
      sKeys.put("layout-land/activity_login_0", tv.cybenex.mobile.R.layout.activity_login);
      sKeys.put("layout-land/activity_notice_0", tv.cybenex.mobile.R.layout.activity_notice);
      sKeys.put("layout-land/fragment_member_0", tv.cybenex.mobile.R.layout.fragment_member);
      sKeys.put("layout-land/item_vod_celevrity_vod_land_0", tv.cybenex.mobile.R.layout.item_vod_celevrity_vod_land);
      // The sw600dp tags listed here match the sw600dp literals accepted by the helpers one for
      // one. A tag added to a helper case without an entry here makes getLayoutId return 0 for
      // that tag.
      sKeys.put("layout-sw600dp/activity_search_0", tv.cybenex.mobile.R.layout.activity_search);
      sKeys.put("layout-sw600dp/activity_search_detail_0", tv.cybenex.mobile.R.layout.activity_search_detail);
      sKeys.put("layout-sw600dp/fragment_member_0", tv.cybenex.mobile.R.layout.fragment_member);
      sKeys.put("layout-sw600dp/item_member_list_0", tv.cybenex.mobile.R.layout.item_member_list);
      sKeys.put("layout-sw600dp/item_search_channel_0", tv.cybenex.mobile.R.layout.item_search_channel);
      sKeys.put("layout-sw600dp/item_search_detail_anime_0", tv.cybenex.mobile.R.layout.item_search_detail_anime);
      sKeys.put("layout-sw600dp/item_search_detail_article_0", tv.cybenex.mobile.R.layout.item_search_detail_article);
      sKeys.put("layout-sw600dp/item_search_detail_celebrity_0", tv.cybenex.mobile.R.layout.item_search_detail_celebrity);
      sKeys.put("layout-sw600dp/item_search_detail_drama_0", tv.cybenex.mobile.R.layout.item_search_detail_drama);
      sKeys.put("layout-sw600dp/item_search_detail_education_0", tv.cybenex.mobile.R.layout.item_search_detail_education);
      sKeys.put("layout-sw600dp/item_search_detail_movie_0", tv.cybenex.mobile.R.layout.item_search_detail_movie);
      sKeys.put("layout-sw600dp/item_search_detail_shop_0", tv.cybenex.mobile.R.layout.item_search_detail_shop);
      sKeys.put("layout-sw600dp/item_search_detail_show_0", tv.cybenex.mobile.R.layout.item_search_detail_show);
      sKeys.put("layout-sw600dp/item_search_vod_master_0", tv.cybenex.mobile.R.layout.item_search_vod_master);
      // The sw600dp-land tags cover only activity_search, activity_search_detail,
      // activity_vod_inner and fragment_member, the same four layouts whose cases accept that
      // folder.
      sKeys.put("layout-sw600dp-land/activity_search_0", tv.cybenex.mobile.R.layout.activity_search);
      sKeys.put("layout-sw600dp-land/activity_search_detail_0", tv.cybenex.mobile.R.layout.activity_search_detail);
      sKeys.put("layout-sw600dp-land/activity_vod_inner_0", tv.cybenex.mobile.R.layout.activity_vod_inner);
      sKeys.put("layout-sw600dp-land/fragment_member_0", tv.cybenex.mobile.R.layout.fragment_member);
      // sw600dp-port appears only for item_channel_home, matching the single case in
      // createBindingsSecond that accepts that folder.
      sKeys.put("layout-sw600dp-port/item_channel_home_0", tv.cybenex.mobile.R.layout.item_channel_home);
    }
  }
}
