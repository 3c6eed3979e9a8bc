package tv.cybenex.mobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tv.cybenex.mobile.R;

/**
 * The layouts bind to the generated binding classes that the mapper names for them (the mapper
 * itself comes into the build with the rest of the binding classes).
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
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

  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  private ViewDataBinding bind(String layout, String cls) throws Exception {
    int id = context.getResources().getIdentifier(layout, "layout", context.getPackageName());
    View root = LayoutInflater.from(context).inflate(id, null, false);
    ViewDataBinding binding = (ViewDataBinding) Class.forName("tv.cybenex.mobile.databinding." + cls)
        .getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
    binding.executePendingBindings();
    return binding;
  }

  @Test
  public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
    for (String[] row : MAPPED) {
      assertNotNull(row[0], bind(row[0], row[1]).getRoot());
    }
  }

  @Test
  public void boundVariableShowsAfterExecutePendingBindings() throws Exception {
    SingleTextBinding binding = (SingleTextBinding) bind("item_player_episode", "SingleTextBinding");
    binding.setText("Episode 3");
    binding.setExpanded(true);
    binding.executePendingBindings();
    TextView label = binding.label;
    assertEquals("Episode 3", label.getText().toString());
    assertEquals(context.getColor(R.color.text_selected), label.getCurrentTextColor());
  }
}
