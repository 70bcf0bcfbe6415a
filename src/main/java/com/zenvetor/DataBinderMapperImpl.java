/*
 * Builds data-binding objects for this app's layouts. getDataBinder turns an R.layout ID into a
 * small local code through a sparse table, then checks the inflated root view's tag and creates
 * the binding class whose tag string matches exactly. Unknown layouts give null, and a wrong or
 * missing tag throws. getLayoutId runs the other way, from tag string to R.layout ID.
 * convertBrIdToString names binding variables, and collectDependencies adds the base adapters
 * mapper.
 */
package com.zenvetor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetor.databinding.ActivityCvBindingImpl;
import com.zenvetor.databinding.ActivityDashboardBindingImpl;
import com.zenvetor.databinding.ActivityFeedBackBindingImpl;
import com.zenvetor.databinding.ActivityMyFavBindingImpl;
import com.zenvetor.databinding.ActivityMyProfileBindingImpl;
import com.zenvetor.databinding.ActivityMyQuestionsBindingImpl;
import com.zenvetor.databinding.ActivityNotesBindingImpl;
import com.zenvetor.databinding.ActivityScientificProgramTopicBindingImpl;
import com.zenvetor.databinding.ActivitySpeakerDetailBindingImpl;
import com.zenvetor.databinding.ActivityVotingBindingImpl;
import com.zenvetor.databinding.ActivityWorkshopBindingHdpiImpl;
import com.zenvetor.databinding.ActivityWorkshopBindingImpl;
import com.zenvetor.databinding.ActivityWorkshopBindingXhdpiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCV = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_ACTIVITYMYFAV = 4;

  private static final int LAYOUT_ACTIVITYMYPROFILE = 5;

  private static final int LAYOUT_ACTIVITYMYQUESTIONS = 6;

  private static final int LAYOUT_ACTIVITYNOTES = 7;

  private static final int LAYOUT_ACTIVITYSCIENTIFICPROGRAMTOPIC = 8;

  private static final int LAYOUT_ACTIVITYSPEAKERDETAIL = 9;

  private static final int LAYOUT_ACTIVITYVOTING = 10;

  private static final int LAYOUT_ACTIVITYWORKSHOP = 11;

  /**
   * Sized for the eleven layouts put into it below; each R.layout ID maps to exactly one local
   * code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cv, LAYOUT_ACTIVITYCV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_fav, LAYOUT_ACTIVITYMYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_profile, LAYOUT_ACTIVITYMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_questions, LAYOUT_ACTIVITYMYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes, LAYOUT_ACTIVITYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scientific_program_topic, LAYOUT_ACTIVITYSCIENTIFICPROGRAMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speaker_detail, LAYOUT_ACTIVITYSPEAKERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voting, LAYOUT_ACTIVITYVOTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_workshop, LAYOUT_ACTIVITYWORKSHOP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout ID never put into the table yields 0, skips the whole block and
    // reaches the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with no tag on its root view cannot be matched to a variant, so it fails
      // loudly instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCV: {
          // The tag must match character for character; any other value, such as one naming a
          // different variant, falls through to the throw below.
          if ("layout/activity_cv_0".equals(tag)) {
            return new ActivityCvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFAV: {
          if ("layout/activity_my_fav_0".equals(tag)) {
            return new ActivityMyFavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYPROFILE: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ActivityMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYQUESTIONS: {
          if ("layout/activity_my_questions_0".equals(tag)) {
            return new ActivityMyQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTES: {
          if ("layout/activity_notes_0".equals(tag)) {
            return new ActivityNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCIENTIFICPROGRAMTOPIC: {
          if ("layout/activity_scientific_program_topic_0".equals(tag)) {
            return new ActivityScientificProgramTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scientific_program_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEAKERDETAIL: {
          if ("layout/activity_speaker_detail_0".equals(tag)) {
            return new ActivitySpeakerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speaker_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOTING: {
          if ("layout/activity_voting_0".equals(tag)) {
            return new ActivityVotingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voting is invalid. Received: " + tag);
        }
        // One R.layout ID covers three resource folders, so the tag tells which variant was
        // inflated. For example, "layout-hdpi/activity_workshop_0" selects the Hdpi class, while
        // the plain "layout/" tag selects the default one.
        case  LAYOUT_ACTIVITYWORKSHOP: {
          if ("layout/activity_workshop_0".equals(tag)) {
            return new ActivityWorkshopBindingImpl(component, view);
          }
          if ("layout-hdpi/activity_workshop_0".equals(tag)) {
            return new ActivityWorkshopBindingHdpiImpl(component, view);
          }
          if ("layout-xhdpi/activity_workshop_0".equals(tag)) {
            return new ActivityWorkshopBindingXhdpiImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_workshop is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A known layout without a tag throws, but with a tag
      // this method still returns null, since no layout here has a case for several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags map to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the switch above. "layout-xhdpi/activity_workshop_0" gives
    // R.layout.activity_workshop, the same ID as the other two workshop tags; an unknown tag gets
    // null from the map and is returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 is stored, mapping to "_all" to match BR._all; any other ID gets null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper's own table holds only app layouts; the base adapters mapper is listed so
    // lookups can also reach the library's bindings.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized on first access, so each table is filled only when its
   * method first needs it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Thirteen tags for eleven layouts, because activity_workshop has three folder variants.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_cv_0", com.zenvetor.R.layout.activity_cv);
      sKeys.put("layout/activity_dashboard_0", com.zenvetor.R.layout.activity_dashboard);
      sKeys.put("layout/activity_feed_back_0", com.zenvetor.R.layout.activity_feed_back);
      sKeys.put("layout/activity_my_fav_0", com.zenvetor.R.layout.activity_my_fav);
      sKeys.put("layout/activity_my_profile_0", com.zenvetor.R.layout.activity_my_profile);
      sKeys.put("layout/activity_my_questions_0", com.zenvetor.R.layout.activity_my_questions);
      sKeys.put("layout/activity_notes_0", com.zenvetor.R.layout.activity_notes);
      sKeys.put("layout/activity_scientific_program_topic_0", com.zenvetor.R.layout.activity_scientific_program_topic);
      sKeys.put("layout/activity_speaker_detail_0", com.zenvetor.R.layout.activity_speaker_detail);
      sKeys.put("layout/activity_voting_0", com.zenvetor.R.layout.activity_voting);
      // These three tags all map to one ID, so getLayoutId cannot tell the workshop variants
      // apart; getDataBinder uses the tag itself for that.
      sKeys.put("layout/activity_workshop_0", com.zenvetor.R.layout.activity_workshop);
      sKeys.put("layout-hdpi/activity_workshop_0", com.zenvetor.R.layout.activity_workshop);
      sKeys.put("layout-xhdpi/activity_workshop_0", com.zenvetor.R.layout.activity_workshop);
    }
  }
}
