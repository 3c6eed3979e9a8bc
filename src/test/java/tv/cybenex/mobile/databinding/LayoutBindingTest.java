/*
 * Inflates each listed layout with DataBindingUtil and checks which binding class it yields and
 * that a first binding pass runs. It then checks that two layouts' bound variables reach their
 * views. The VOD screen is bound through an activity's setContentView instead, without running its
 * bindings.
 */
package tv.cybenex.mobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.app.Activity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tv.cybenex.mobile.R;
import tv.cybenex.mobile.data.model.PromoDetailData;

/**
 * DataBindingUtil inflates the layouts into the binding classes that DataBinderMapperImpl names
 * for them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
  /**
   * Pairs of layout resource name and binding class simple name; the class names do not follow the
   * layout names, so a renamed or remapped layout has to be changed here too.
   */
  private static final String[][] MAPPED = {
      {"activity_consent", "PromoBinding"},
      {"activity_main", "MainBindingImpl"},
      {"activity_notice", "ImageHeaderBinding"},
      {"activity_scan", "VideoPlayerBinding"},
      {"fragment_feature", "TitleListBinding"},
      {"fragment_program", "SeasonStripBinding"},
      {"fragment_vod_unknown", "TextPairBinding"},
      {"item_channel_home_button", "TextActionBinding"},
      {"item_empty_view", "ItemHeaderBinding"},
      {"item_error_view", "ActionButtonBinding2"},
      {"item_load_more", "ClickBinding"},
      {"item_member_list", "ItemDetailBinding"},
      {"item_player_episode", "SingleTextBinding"},
      {"item_program_following", "ProgramInfoBinding"},
      {"item_program_now", "ProgramItemBinding2"},
      {"item_ratio", "TitleTextBinding"},
      {"item_search_load_more", "LoadingItemBinding"},
      {"item_vod_error_view", "ButtonRowBinding"},
      {"layout_live_player", "PlayerPageBinding"},
      {"activity_celebrity_player", "PlayerBindingImpl"},
      {"activity_search", "SearchBinding2"},
      {"item_channel_list_big", "ChannelItemBinding"},
      {"fragment_channel_home", "EpgRefreshBinding"},
      {"fragment_member", "AboutFragmentBinding"},
      {"item_search_detail_education", "SearchItemBinding2"}
  };

  /**
   * Themed with AppTheme so that layouts referring to theme attributes can inflate.
   */
  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  private ViewDataBinding bind(String layout, String cls) throws Exception {
    // An unknown name gives id 0, and the inflate below then throws instead of letting the row
    // pass silently.
    int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), id, null, false);
    // The layout name is the failure message, so a wrong row names itself.
    assertEquals(layout, "tv.cybenex.mobile.databinding." + cls, binding.getClass().getName());
    // Runs the first binding pass with no variable set, so a layout whose expressions fail on
    // unset values fails here.
    binding.executePendingBindings();
    return binding;
  }

  @Test
  public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
    for (String[] row : MAPPED) {
      assertNotNull(row[0], bind(row[0], row[1]).getRoot());
    }
  }

  // The VOD screen and its included player (layout_vod_player) map to their classes; their first
  // pass needs the screen's VodViewModel, so bindings are not executed here.
  @Test
  public void vodScreenSetContentViewGivesItsBinding() {
    Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    activity.setTheme(R.style.AppTheme);
    // setContentView returns the declared type PlayerPageBinding2, while the instance must be
    // VodDetailBinding, with its included top bar bound as PlayerBinding3.
    PlayerPageBinding2 binding = DataBindingUtil.setContentView(activity, R.layout.activity_vod_inner);
    assertTrue(binding instanceof VodDetailBinding);
    assertTrue(binding.topBar instanceof PlayerBinding3);
  }

  @Test
  public void boundVariableShowsAfterExecutePendingBindings() throws Exception {
    SingleTextBinding binding = (SingleTextBinding) bind("item_player_episode", "SingleTextBinding");
    binding.setText("Episode 3");
    // Expanded must switch the label to the text_selected colour.
    binding.setExpanded(true);
    binding.executePendingBindings();
    TextView label = binding.label;
    assertEquals("Episode 3", label.getText().toString());
    assertEquals(context.getColor(R.color.text_selected), label.getCurrentTextColor());
  }

  // A promo with neither a CDN id nor an iframe URL hides the play icon (binding_1) and keeps its
  // head frame image (binding_2) shown.
  @Test
  public void mediumArticleWithoutVideoHidesOnlyThePlayIcon() throws Exception {
    PromoCardBinding2 binding = (PromoCardBinding2) bind("item_promo_medium_article", "PromoCardBinding2");
    binding.setPromo(new PromoDetailData());
    binding.executePendingBindings();
    ViewGroup card = binding.getRoot().findViewById(R.id.card);
    assertEquals(View.VISIBLE, card.getChildAt(0).getVisibility());
    assertEquals(View.GONE, card.getChildAt(1).getVisibility());
  }
}
