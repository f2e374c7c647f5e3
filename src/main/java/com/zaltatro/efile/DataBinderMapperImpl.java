/*
 * Builds the data-binding object for each of this app's layouts from an inflated root view and its
 * layout resource id, and also turns layout tags back into resource ids and numeric
 * binding-variable ids into their names. A resource id first passes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which gives a dense private id from 1 to 55. getDataBinder then
 * checks that the root view's tag equals the exact string for that layout before it constructs the
 * binding. Ids 1 to 50 are dispatched in getDataBinder's own switch and ids 51 to 55 in
 * internalGetViewDataBinding1. getLayoutId and convertBrIdToString read two static nested tables
 * that are filled the first time each is used.
 */
package com.zaltatro.efile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaltatro.efile.databinding.ActivityAppointmerntBindingImpl;
import com.zaltatro.efile.databinding.ActivityChannellistManageBindingImpl;
import com.zaltatro.efile.databinding.ActivityHistoryFavBindingImpl;
import com.zaltatro.efile.databinding.ActivityHomeMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityLiveEpgBindingImpl;
import com.zaltatro.efile.databinding.ActivityLiveMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityLivefreeMainBindingImpl;
import com.zaltatro.efile.databinding.ActivityLoginMainBindingImpl;
import com.zaltatro.efile.databinding.AppsItemBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveEpglistBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveEpgmenuBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogLiveMainOklistBindingImpl;
import com.zaltatro.efile.databinding.DialogMovieInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogMovieplayMenuLayoutBindingImpl;
import com.zaltatro.efile.databinding.DialogPlaybackInforbarBindingImpl;
import com.zaltatro.efile.databinding.DialogUpdateBindingImpl;
import com.zaltatro.efile.databinding.FragmentAppsBindingImpl;
import com.zaltatro.efile.databinding.FragmentHomeChannelBindingImpl;
import com.zaltatro.efile.databinding.FragmentKidsBindingImpl;
import com.zaltatro.efile.databinding.FragmentMovieBindingImpl;
import com.zaltatro.efile.databinding.FragmentMyBindingImpl;
import com.zaltatro.efile.databinding.FragmentProfileFavoriteBindingImpl;
import com.zaltatro.efile.databinding.FragmentRecSportsBindingImpl;
import com.zaltatro.efile.databinding.FragmentSeriesBindingImpl;
import com.zaltatro.efile.databinding.FragmentSportsBindingImpl;
import com.zaltatro.efile.databinding.FragmentVersionBindingImpl;
import com.zaltatro.efile.databinding.HomeCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.HomeLivelistCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.HomeLivelistItemBindingImpl;
import com.zaltatro.efile.databinding.LiveEpgdateItemBindingImpl;
import com.zaltatro.efile.databinding.LiveEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.LiveMainCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.LiveMainChannelItemBindingImpl;
import com.zaltatro.efile.databinding.LivingMainLoadingBindingImpl;
import com.zaltatro.efile.databinding.MatchActivityMainBindingImpl;
import com.zaltatro.efile.databinding.MatchMatchitemBindingImpl;
import com.zaltatro.efile.databinding.MatchStatusbarBindingImpl;
import com.zaltatro.efile.databinding.MenuEpgtimeItemBindingImpl;
import com.zaltatro.efile.databinding.MovieDetailPlayerBindingImpl;
import com.zaltatro.efile.databinding.MovieListItemBindingImpl;
import com.zaltatro.efile.databinding.MovieListItemHorizontalBindingImpl;
import com.zaltatro.efile.databinding.MyListItemBindingImpl;
import com.zaltatro.efile.databinding.MysmDialogJointvBindingImpl;
import com.zaltatro.efile.databinding.PlayerRecommedItemBindingImpl;
import com.zaltatro.efile.databinding.PlayerRecommedItemHorizontalBindingImpl;
import com.zaltatro.efile.databinding.ProfileMoreSettingBindingImpl;
import com.zaltatro.efile.databinding.SearchMainBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainOnlineshopBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainQrcodeBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainRenewBindingImpl;
import com.zaltatro.efile.databinding.SettingsMainShopBindingImpl;
import com.zaltatro.efile.databinding.VodMainCategoryItemBindingImpl;
import com.zaltatro.efile.databinding.VodOrSerialsMainBindingImpl;
import com.zaltatro.efile.databinding.VodOrSeriesMainLeftBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout this mapper serves appears in five places that must agree: an import, a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder or
 * internalGetViewDataBinding1, and a tag entry in InnerLayoutIdLookup. If the lookup entry or the
 * case is missing, getDataBinder returns null for that layout. If the tag entry is missing,
 * getLayoutId returns 0. If a case compares against the wrong tag string, correctly tagged views
 * are rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private ids run densely from 1 to 55 in the same order as the imports and have no relation to
   * the R.layout values. They must stay positive, because getDataBinder treats 0 (what
   * SparseIntArray returns for a missing key) as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTMERNT = 1;

  private static final int LAYOUT_ACTIVITYCHANNELLISTMANAGE = 2;

  private static final int LAYOUT_ACTIVITYHISTORYFAV = 3;

  private static final int LAYOUT_ACTIVITYHOMEMAIN = 4;

  private static final int LAYOUT_ACTIVITYLIVEEPG = 5;

  private static final int LAYOUT_ACTIVITYLIVEMAIN = 6;

  private static final int LAYOUT_ACTIVITYLIVEFREEMAIN = 7;

  private static final int LAYOUT_ACTIVITYLOGINMAIN = 8;

  private static final int LAYOUT_APPSITEM = 9;

  private static final int LAYOUT_DIALOGLIVEEPGLIST = 10;

  private static final int LAYOUT_DIALOGLIVEEPGMENU = 11;

  private static final int LAYOUT_DIALOGLIVEINFORBAR = 12;

  private static final int LAYOUT_DIALOGLIVEMAINOKLIST = 13;

  private static final int LAYOUT_DIALOGMOVIEINFORBAR = 14;

  private static final int LAYOUT_DIALOGMOVIEPLAYMENULAYOUT = 15;

  private static final int LAYOUT_DIALOGPLAYBACKINFORBAR = 16;

  private static final int LAYOUT_DIALOGUPDATE = 17;

  private static final int LAYOUT_FRAGMENTAPPS = 18;

  private static final int LAYOUT_FRAGMENTHOMECHANNEL = 19;

  private static final int LAYOUT_FRAGMENTKIDS = 20;

  private static final int LAYOUT_FRAGMENTMOVIE = 21;

  private static final int LAYOUT_FRAGMENTMY = 22;

  private static final int LAYOUT_FRAGMENTPROFILEFAVORITE = 23;

  private static final int LAYOUT_FRAGMENTRECSPORTS = 24;

  private static final int LAYOUT_FRAGMENTSERIES = 25;

  private static final int LAYOUT_FRAGMENTSPORTS = 26;

  private static final int LAYOUT_FRAGMENTVERSION = 27;

  private static final int LAYOUT_HOMECATEGORYITEM = 28;

  private static final int LAYOUT_HOMELIVELISTCATEGORYITEM = 29;

  private static final int LAYOUT_HOMELIVELISTITEM = 30;

  private static final int LAYOUT_LIVEEPGDATEITEM = 31;

  private static final int LAYOUT_LIVEEPGTIMEITEM = 32;

  private static final int LAYOUT_LIVEMAINCATEGORYITEM = 33;

  private static final int LAYOUT_LIVEMAINCHANNELITEM = 34;

  private static final int LAYOUT_LIVINGMAINLOADING = 35;

  private static final int LAYOUT_MATCHACTIVITYMAIN = 36;

  private static final int LAYOUT_MATCHMATCHITEM = 37;

  private static final int LAYOUT_MATCHSTATUSBAR = 38;

  private static final int LAYOUT_MENUEPGTIMEITEM = 39;

  private static final int LAYOUT_MOVIEDETAILPLAYER = 40;

  private static final int LAYOUT_MOVIELISTITEM = 41;

  private static final int LAYOUT_MOVIELISTITEMHORIZONTAL = 42;

  private static final int LAYOUT_MYLISTITEM = 43;

  private static final int LAYOUT_MYSMDIALOGJOINTV = 44;

  private static final int LAYOUT_PLAYERRECOMMEDITEM = 45;

  private static final int LAYOUT_PLAYERRECOMMEDITEMHORIZONTAL = 46;

  private static final int LAYOUT_PROFILEMORESETTING = 47;

  private static final int LAYOUT_SEARCHMAIN = 48;

  private static final int LAYOUT_SETTINGSMAINONLINESHOP = 49;

  /**
   * Id 50 is the last id with a case in getDataBinder's own switch. Every id above it is reached
   * only through internalGetViewDataBinding1.
   */
  private static final int LAYOUT_SETTINGSMAINQRCODE = 50;

  /**
   * Id 51 is the first id served by internalGetViewDataBinding1. A layout numbered 56 or higher
   * would need its case in that method too; otherwise getDataBinder returns null for it even
   * though its lookup entry exists.
   */
  private static final int LAYOUT_SETTINGSMAINRENEW = 51;

  private static final int LAYOUT_SETTINGSMAINSHOP = 52;

  private static final int LAYOUT_VODMAINCATEGORYITEM = 53;

  private static final int LAYOUT_VODORSERIALSMAIN = 54;

  /**
   * This is the highest private id and matches the initial capacity 55 given to both lookup
   * tables. Those capacities are sizing hints, so the tables still grow if entries are added.
   */
  private static final int LAYOUT_VODORSERIESMAINLEFT = 55;

  /**
   * Maps an R.layout resource id to its private id. It is filled once in the static block below
   * when the class is initialised and is only read afterwards. A resource id that was never put
   * yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // Each put pairs a layout resource with the constant of the same name. Pairing the wrong
    // constant would make getDataBinder compare the view's tag against another layout's tag string
    // and throw IllegalArgumentException for a correctly tagged view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.activity_appointmernt, LAYOUT_ACTIVITYAPPOINTMERNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.activity_channellist_manage, LAYOUT_ACTIVITYCHANNELLISTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.activity_history_fav, LAYOUT_ACTIVITYHISTORYFAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.activity_home_main, LAYOUT_ACTIVITYHOMEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.activity_live_epg, LAYOUT_ACTIVITYLIVEEPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.activity_live_main, LAYOUT_ACTIVITYLIVEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.activity_livefree_main, LAYOUT_ACTIVITYLIVEFREEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.activity_login_main, LAYOUT_ACTIVITYLOGINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.apps_item, LAYOUT_APPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.dialog_live_epglist, LAYOUT_DIALOGLIVEEPGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.dialog_live_epgmenu, LAYOUT_DIALOGLIVEEPGMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.dialog_live_inforbar, LAYOUT_DIALOGLIVEINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.dialog_live_main_oklist, LAYOUT_DIALOGLIVEMAINOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.dialog_movie_inforbar, LAYOUT_DIALOGMOVIEINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.dialog_movieplay_menu_layout, LAYOUT_DIALOGMOVIEPLAYMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.dialog_playback_inforbar, LAYOUT_DIALOGPLAYBACKINFORBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.fragment_home_channel, LAYOUT_FRAGMENTHOMECHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.fragment_kids, LAYOUT_FRAGMENTKIDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.fragment_movie, LAYOUT_FRAGMENTMOVIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.fragment_profile_favorite, LAYOUT_FRAGMENTPROFILEFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.fragment_rec_sports, LAYOUT_FRAGMENTRECSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.fragment_sports, LAYOUT_FRAGMENTSPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.fragment_version, LAYOUT_FRAGMENTVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.home_category_item, LAYOUT_HOMECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.home_livelist_category_item, LAYOUT_HOMELIVELISTCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.home_livelist_item, LAYOUT_HOMELIVELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.live_epgdate_item, LAYOUT_LIVEEPGDATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.live_epgtime_item, LAYOUT_LIVEEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.live_main_category_item, LAYOUT_LIVEMAINCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.live_main_channel_item, LAYOUT_LIVEMAINCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.living_main_loading, LAYOUT_LIVINGMAINLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.match_activity_main, LAYOUT_MATCHACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.match_matchitem, LAYOUT_MATCHMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.match_statusbar, LAYOUT_MATCHSTATUSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.menu_epgtime_item, LAYOUT_MENUEPGTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.movie_detail_player, LAYOUT_MOVIEDETAILPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.movie_list_item, LAYOUT_MOVIELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.movie_list_item_horizontal, LAYOUT_MOVIELISTITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.my_list_item, LAYOUT_MYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.mysm_dialog_jointv, LAYOUT_MYSMDIALOGJOINTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.player_recommed_item, LAYOUT_PLAYERRECOMMEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.player_recommed_item_horizontal, LAYOUT_PLAYERRECOMMEDITEMHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.profile_more_setting, LAYOUT_PROFILEMORESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.search_main, LAYOUT_SEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.settings_main_onlineshop, LAYOUT_SETTINGSMAINONLINESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.settings_main_qrcode, LAYOUT_SETTINGSMAINQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.settings_main_renew, LAYOUT_SETTINGSMAINRENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.settings_main_shop, LAYOUT_SETTINGSMAINSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.vod_main_category_item, LAYOUT_VODMAINCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.vod_or_serials_main, LAYOUT_VODORSERIALSMAIN);
    // This is the last of 55 puts. Every LAYOUT_ constant from 1 to 55 appears exactly once, so no
    // two resource ids share a private id and every private id has a case in one of the two
    // switches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zaltatro.efile.R.layout.vod_or_series_main_left, LAYOUT_VODORSERIESMAINLEFT);
  }

  /**
   * Builds the binding for a single root view. The checks run in this order: an unknown resource
   * id returns null without touching the view; a known id with an untagged view throws
   * RuntimeException; a tag that differs from the layout's expected string throws
   * IllegalArgumentException naming the layout and the received tag. For example,
   * R.layout.fragment_movie maps to 21, and a view tagged "layout/fragment_movie_0" yields a new
   * FragmentMovieBindingImpl, while any other tag for that layout throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so the positive check below also serves
    // as the membership test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views from layouts this mapper does not own
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout with an untagged root throws an unchecked exception instead of returning
      // null, so the caller cannot mistake it for an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases cover private ids 1 to 50. Ids 51 to 55 match no case here, leave the switch and are
      // passed on below with the already checked tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPOINTMERNT: {
          // equals is called on the string constant, so the comparison itself cannot throw. The
          // tag must match character for character, including the trailing _0, and a tag of any
          // other type, such as an Integer, never matches.
          if ("layout/activity_appointmernt_0".equals(tag)) {
            return new ActivityAppointmerntBindingImpl(component, view);
          }
          // This is reached when the view came from this layout id but carries a different tag.
          // The message embeds the tag's string form so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_appointmernt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANNELLISTMANAGE: {
          if ("layout/activity_channellist_manage_0".equals(tag)) {
            return new ActivityChannellistManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channellist_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYFAV: {
          if ("layout/activity_history_fav_0".equals(tag)) {
            return new ActivityHistoryFavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_fav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEMAIN: {
          if ("layout/activity_home_main_0".equals(tag)) {
            return new ActivityHomeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEEPG: {
          if ("layout/activity_live_epg_0".equals(tag)) {
            return new ActivityLiveEpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_epg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVEMAIN: {
          if ("layout/activity_live_main_0".equals(tag)) {
            return new ActivityLiveMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_main is invalid. Received: " + tag);
        }
        // activity_livefree_main and activity_live_main are separate layouts with ids 7 and 6 and
        // distinct tag strings. A view is accepted only under the one whose tag it carries.
        case  LAYOUT_ACTIVITYLIVEFREEMAIN: {
          if ("layout/activity_livefree_main_0".equals(tag)) {
            return new ActivityLivefreeMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_livefree_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMAIN: {
          if ("layout/activity_login_main_0".equals(tag)) {
            return new ActivityLoginMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPSITEM: {
          if ("layout/apps_item_0".equals(tag)) {
            return new AppsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apps_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEEPGLIST: {
          if ("layout/dialog_live_epglist_0".equals(tag)) {
            return new DialogLiveEpglistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_epglist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEEPGMENU: {
          if ("layout/dialog_live_epgmenu_0".equals(tag)) {
            return new DialogLiveEpgmenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_epgmenu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEINFORBAR: {
          if ("layout/dialog_live_inforbar_0".equals(tag)) {
            return new DialogLiveInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_inforbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIVEMAINOKLIST: {
          if ("layout/dialog_live_main_oklist_0".equals(tag)) {
            return new DialogLiveMainOklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_main_oklist is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVIEINFORBAR: {
          if ("layout/dialog_movie_inforbar_0".equals(tag)) {
            return new DialogMovieInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_movie_inforbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMOVIEPLAYMENULAYOUT: {
          if ("layout/dialog_movieplay_menu_layout_0".equals(tag)) {
            return new DialogMovieplayMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_movieplay_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYBACKINFORBAR: {
          if ("layout/dialog_playback_inforbar_0".equals(tag)) {
            return new DialogPlaybackInforbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_playback_inforbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPS: {
          if ("layout/fragment_apps_0".equals(tag)) {
            return new FragmentAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHANNEL: {
          if ("layout/fragment_home_channel_0".equals(tag)) {
            return new FragmentHomeChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKIDS: {
          if ("layout/fragment_kids_0".equals(tag)) {
            return new FragmentKidsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kids is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIE: {
          if ("layout/fragment_movie_0".equals(tag)) {
            return new FragmentMovieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEFAVORITE: {
          if ("layout/fragment_profile_favorite_0".equals(tag)) {
            return new FragmentProfileFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECSPORTS: {
          if ("layout/fragment_rec_sports_0".equals(tag)) {
            return new FragmentRecSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rec_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIES: {
          if ("layout/fragment_series_0".equals(tag)) {
            return new FragmentSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORTS: {
          if ("layout/fragment_sports_0".equals(tag)) {
            return new FragmentSportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERSION: {
          if ("layout/fragment_version_0".equals(tag)) {
            return new FragmentVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_version is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECATEGORYITEM: {
          if ("layout/home_category_item_0".equals(tag)) {
            return new HomeCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVELISTCATEGORYITEM: {
          if ("layout/home_livelist_category_item_0".equals(tag)) {
            return new HomeLivelistCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_livelist_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIVELISTITEM: {
          if ("layout/home_livelist_item_0".equals(tag)) {
            return new HomeLivelistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_livelist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEEPGDATEITEM: {
          if ("layout/live_epgdate_item_0".equals(tag)) {
            return new LiveEpgdateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_epgdate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEEPGTIMEITEM: {
          if ("layout/live_epgtime_item_0".equals(tag)) {
            return new LiveEpgtimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_epgtime_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEMAINCATEGORYITEM: {
          if ("layout/live_main_category_item_0".equals(tag)) {
            return new LiveMainCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_main_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEMAINCHANNELITEM: {
          if ("layout/live_main_channel_item_0".equals(tag)) {
            return new LiveMainChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_main_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVINGMAINLOADING: {
          if ("layout/living_main_loading_0".equals(tag)) {
            return new LivingMainLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for living_main_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHACTIVITYMAIN: {
          if ("layout/match_activity_main_0".equals(tag)) {
            return new MatchActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHMATCHITEM: {
          if ("layout/match_matchitem_0".equals(tag)) {
            return new MatchMatchitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_matchitem is invalid. Received: " + tag);
        }
        case  LAYOUT_MATCHSTATUSBAR: {
          if ("layout/match_statusbar_0".equals(tag)) {
            return new MatchStatusbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for match_statusbar is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUEPGTIMEITEM: {
          if ("layout/menu_epgtime_item_0".equals(tag)) {
            return new MenuEpgtimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_epgtime_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIEDETAILPLAYER: {
          if ("layout/movie_detail_player_0".equals(tag)) {
            return new MovieDetailPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for movie_detail_player is invalid. Received: " + tag);
        }
        case  LAYOUT_MOVIELISTITEM: {
          if ("layout/movie_list_item_0".equals(tag)) {
            return new MovieListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for movie_list_item is invalid. Received: " + tag);
        }
        // movie_list_item_horizontal has its own id 42 and tag. A view tagged with the plain
        // movie_list_item string but passed with this layout id throws here; it does not fall back
        // to id 41.
        case  LAYOUT_MOVIELISTITEMHORIZONTAL: {
          if ("layout/movie_list_item_horizontal_0".equals(tag)) {
            return new MovieListItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for movie_list_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLISTITEM: {
          if ("layout/my_list_item_0".equals(tag)) {
            return new MyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSMDIALOGJOINTV: {
          if ("layout/mysm_dialog_jointv_0".equals(tag)) {
            return new MysmDialogJointvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mysm_dialog_jointv is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERRECOMMEDITEM: {
          if ("layout/player_recommed_item_0".equals(tag)) {
            return new PlayerRecommedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_recommed_item is invalid. Received: " + tag);
        }
        // The same strictness applies here: the horizontal recommendation item (id 46) does not
        // accept the tag of player_recommed_item (id 45), and the reverse also holds.
        case  LAYOUT_PLAYERRECOMMEDITEMHORIZONTAL: {
          if ("layout/player_recommed_item_horizontal_0".equals(tag)) {
            return new PlayerRecommedItemHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_recommed_item_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEMORESETTING: {
          if ("layout/profile_more_setting_0".equals(tag)) {
            return new ProfileMoreSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_more_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHMAIN: {
          if ("layout/search_main_0".equals(tag)) {
            return new SearchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_main is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSMAINONLINESHOP: {
          if ("layout/settings_main_onlineshop_0".equals(tag)) {
            return new SettingsMainOnlineshopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_onlineshop is invalid. Received: " + tag);
        }
        // This is the last case in this switch (id 50). Each case above either returns or throws,
        // so control leaves the switch only for ids 51 to 55.
        case  LAYOUT_SETTINGSMAINQRCODE: {
          if ("layout/settings_main_qrcode_0".equals(tag)) {
            return new SettingsMainQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_main_qrcode is invalid. Received: " + tag);
        }
      }
      // Layouts after the first 50 are resolved by the second lookup method.
      return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
    }
    // This is reached only for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the
    // caller this mapper does not know the layout.
    return null;
  }

  /**
   * This is the second half of the dispatch. It is called only from getDataBinder, with a private
   * id that matched none of the first 50 cases and a tag already known to be non-null. For
   * example, R.layout.settings_main_shop maps to 52, passes through the first switch unmatched,
   * and is built by the LAYOUT_SETTINGSMAINSHOP case here if its tag is
   * "layout/settings_main_shop_0".
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Because the tag is non-null on entry, each case has only two outcomes: an exact match builds
    // the binding, and anything else throws IllegalArgumentException.
    switch(internalId) {
      // Id 51 is the lowest id handled by this method.
      case  LAYOUT_SETTINGSMAINRENEW: {
        if ("layout/settings_main_renew_0".equals(tag)) {
          return new SettingsMainRenewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_main_renew is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSMAINSHOP: {
        if ("layout/settings_main_shop_0".equals(tag)) {
          return new SettingsMainShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_main_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_VODMAINCATEGORYITEM: {
        if ("layout/vod_main_category_item_0".equals(tag)) {
          return new VodMainCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vod_main_category_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VODORSERIALSMAIN: {
        if ("layout/vod_or_serials_main_0".equals(tag)) {
          return new VodOrSerialsMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vod_or_serials_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VODORSERIESMAINLEFT: {
        if ("layout/vod_or_series_main_left_0".equals(tag)) {
          return new VodOrSeriesMainLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vod_or_series_main_left is invalid. Received: " + tag);
      }
    }
    // This is reached only if internalId is positive yet matches no case in either switch. With
    // the current tables no id does that, since every id from 1 to 55 has a case.
    return null;
  }

  /**
   * This overload takes a layout whose root is given as several views. It returns null for a null
   * or empty array. For a known layout it only checks that views[0] carries a tag, throwing
   * RuntimeException if not, and then also returns null, because no case here constructs a
   * binding. Unknown layouts skip the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length check must come first so that views[0] below cannot throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same resource-to-private-id translation as in the single-view overload, with 0
    // again meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on views[1] onward are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned both for unknown layouts and for known layouts whose first view is tagged.
    return null;
  }

  /**
   * This reverses the tag check, turning a tag string such as "layout/search_main_0" into
   * R.layout.search_main. Null and unknown tags both give 0. Since no resource id is 0, passing
   * that result to getDataBinder finds no entry and returns null.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here initialises InnerLayoutIdLookup and fills all 55 entries; later calls
    // only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed value is unboxed only when present, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable by its numeric id. Ids 0 to 88 are defined; for
   * example, 5 gives "accountInfo" and 0 gives "_all". Any other id, including negative ones,
   * gives null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use of InnerBrLookup runs its static block, so the 89 names are built on demand
    // rather than when the outer class is initialised.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, so a caller that modifies it does not affect later calls
   * or other callers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers resolve layouts and variable ids that this class does not hold. For such
    // layouts getDataBinder here returns null, so dropping a dependency leaves its layouts
    // unresolvable. The served BRVAH 3.0.14 ships no mapper, so this is the only entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A new instance of the library mapper is created on each call; none is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table of binding variables. As a static nested class it is initialised on
   * first access to sKeys, independently of DataBinderMapperImpl.
   */
  private static class InnerBrLookup {
    /**
     * The table is sized for the 89 keys, 0 to 88, put below. Each key is used once, so no later
     * put overwrites an earlier one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(89);

    static {
      // Names are case-sensitive and distinct: recList (75) and reclist (77) are two different
      // ids, as are Matches (1) and Matches1 to Matches3 (2 to 4).
      sKeys.put(1, "Matches");
      sKeys.put(2, "Matches1");
      sKeys.put(3, "Matches2");
      sKeys.put(4, "Matches3");
      // Key 0 is put after keys 1 to 4. SparseArray keeps its keys sorted and inserts 0 at the
      // front, so put order does not affect lookups.
      sKeys.put(0, "_all");
      sKeys.put(5, "accountInfo");
      sKeys.put(6, "allProList");
      sKeys.put(7, "appslist");
      sKeys.put(8, "audioList");
      sKeys.put(9, "cateList");
      sKeys.put(10, "currAudio");
      sKeys.put(11, "currCategory");
      sKeys.put(12, "currEpgDate");
      sKeys.put(13, "currEpgProgram");
      sKeys.put(14, "currEpgTime");
      sKeys.put(15, "currHomeCategory");
      sKeys.put(16, "currHomeProgram");
      sKeys.put(17, "currLive");
      sKeys.put(18, "currLoginEmailName");
      sKeys.put(19, "currLoginEmailPwd");
      sKeys.put(20, "currLoginViewType");
      sKeys.put(21, "currPlaybackProgress");
      sKeys.put(22, "currSelectEpgData");
      sKeys.put(23, "currSelectProgram");
      sKeys.put(24, "currShowingEpgProgram");
      sKeys.put(25, "currSubtitle");
      sKeys.put(26, "currType");
      sKeys.put(27, "currUrl");
      sKeys.put(28, "currVod");
      sKeys.put(29, "detail");
      sKeys.put(30, "epgDataList");
      sKeys.put(31, "epgInfo");
      sKeys.put(32, "epgList");
      sKeys.put(33, "epgTimeItem");
      sKeys.put(34, "favList");
      sKeys.put(35, "hisList");
      sKeys.put(36, "homeCateList");
      sKeys.put(37, "homeCategorys");
      sKeys.put(38, "homeLiveProgramItem");
      sKeys.put(39, "homeProgramList");
      sKeys.put(40, "indexEpgPage");
      sKeys.put(41, "isDelStatus");
      sKeys.put(42, "isFav");
      sKeys.put(43, "isHidden");
      sKeys.put(44, "isLock");
      sKeys.put(45, "isLocked");
      sKeys.put(46, "isPhone");
      sKeys.put(47, "isPlaying");
      sKeys.put(48, "isShowCategoryList");
      sKeys.put(49, "isShowChannelList");
      sKeys.put(50, "isShowEpgList");
      sKeys.put(51, "isShowQrbt");
      sKeys.put(52, "isShowSearchView");
      sKeys.put(53, "isShowSubList");
      sKeys.put(54, "isSub");
      sKeys.put(55, "list");
      sKeys.put(56, "live");
      sKeys.put(57, "liveList");
      sKeys.put(58, "loadingFlowRate");
      sKeys.put(59, "maxEpgPage");
      sKeys.put(60, "maxPlaybackProgress");
      sKeys.put(61, "moreList");
      sKeys.put(62, "movie");
      sKeys.put(63, "myAppsItem");
      // myEpgDate1 to myEpgDate4 take the consecutive ids 64 to 67, one id per name.
      sKeys.put(64, "myEpgDate1");
      sKeys.put(65, "myEpgDate2");
      sKeys.put(66, "myEpgDate3");
      sKeys.put(67, "myEpgDate4");
      sKeys.put(68, "myPlayingProgram");
      sKeys.put(69, "myShowingProgram");
      sKeys.put(70, "okListCategory");
      sKeys.put(71, "okListLive");
      sKeys.put(72, "playingEpgData");
      sKeys.put(73, "playingMovieDetailEp");
      sKeys.put(74, "programList");
      sKeys.put(75, "recList");
      sKeys.put(76, "recMovie");
      sKeys.put(77, "reclist");
      sKeys.put(78, "recordtime");
      sKeys.put(79, "selectVod");
      sKeys.put(80, "skipProList");
      sKeys.put(81, "subtitleList");
      sKeys.put(82, "textProList");
      sKeys.put(83, "textSkipList");
      sKeys.put(84, "updateInfo");
      sKeys.put(85, "updateSizeCurr");
      sKeys.put(86, "updateSizeMax");
      sKeys.put(87, "updateSizePer");
      // 88 is the highest key, so convertBrIdToString returns null for 89 and above.
      sKeys.put(88, "vodList");
    }
  }

  /**
   * Holds the tag-to-resource-id table used by getLayoutId and is initialised on first access,
   * like InnerBrLookup. Its keys must equal, character for character, the strings that
   * getDataBinder and internalGetViewDataBinding1 compare tags against. That way a tag resolved by
   * getLayoutId is accepted by getDataBinder for the resulting layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * This is a HashMap because the keys are strings. Initial capacity 55 is a sizing hint, not a
     * limit; with the default load factor of 0.75 the map may resize while the 55 entries go in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the matching
      // R.layout id. For example, "layout/apps_item_0" maps to R.layout.apps_item, which
      // INTERNAL_LAYOUT_ID_LOOKUP then turns into private id 9.
      sKeys.put("layout/activity_appointmernt_0", com.zaltatro.efile.R.layout.activity_appointmernt);
      sKeys.put("layout/activity_channellist_manage_0", com.zaltatro.efile.R.layout.activity_channellist_manage);
      sKeys.put("layout/activity_history_fav_0", com.zaltatro.efile.R.layout.activity_history_fav);
      sKeys.put("layout/activity_home_main_0", com.zaltatro.efile.R.layout.activity_home_main);
      sKeys.put("layout/activity_live_epg_0", com.zaltatro.efile.R.layout.activity_live_epg);
      sKeys.put("layout/activity_live_main_0", com.zaltatro.efile.R.layout.activity_live_main);
      sKeys.put("layout/activity_livefree_main_0", com.zaltatro.efile.R.layout.activity_livefree_main);
      sKeys.put("layout/activity_login_main_0", com.zaltatro.efile.R.layout.activity_login_main);
      sKeys.put("layout/apps_item_0", com.zaltatro.efile.R.layout.apps_item);
      sKeys.put("layout/dialog_live_epglist_0", com.zaltatro.efile.R.layout.dialog_live_epglist);
      sKeys.put("layout/dialog_live_epgmenu_0", com.zaltatro.efile.R.layout.dialog_live_epgmenu);
      sKeys.put("layout/dialog_live_inforbar_0", com.zaltatro.efile.R.layout.dialog_live_inforbar);
      sKeys.put("layout/dialog_live_main_oklist_0", com.zaltatro.efile.R.layout.dialog_live_main_oklist);
      sKeys.put("layout/dialog_movie_inforbar_0", com.zaltatro.efile.R.layout.dialog_movie_inforbar);
      sKeys.put("layout/dialog_movieplay_menu_layout_0", com.zaltatro.efile.R.layout.dialog_movieplay_menu_layout);
      sKeys.put("layout/dialog_playback_inforbar_0", com.zaltatro.efile.R.layout.dialog_playback_inforbar);
      sKeys.put("layout/dialog_update_0", com.zaltatro.efile.R.layout.dialog_update);
      sKeys.put("layout/fragment_apps_0", com.zaltatro.efile.R.layout.fragment_apps);
      sKeys.put("layout/fragment_home_channel_0", com.zaltatro.efile.R.layout.fragment_home_channel);
      sKeys.put("layout/fragment_kids_0", com.zaltatro.efile.R.layout.fragment_kids);
      sKeys.put("layout/fragment_movie_0", com.zaltatro.efile.R.layout.fragment_movie);
      sKeys.put("layout/fragment_my_0", com.zaltatro.efile.R.layout.fragment_my);
      sKeys.put("layout/fragment_profile_favorite_0", com.zaltatro.efile.R.layout.fragment_profile_favorite);
      sKeys.put("layout/fragment_rec_sports_0", com.zaltatro.efile.R.layout.fragment_rec_sports);
      sKeys.put("layout/fragment_series_0", com.zaltatro.efile.R.layout.fragment_series);
      sKeys.put("layout/fragment_sports_0", com.zaltatro.efile.R.layout.fragment_sports);
      sKeys.put("layout/fragment_version_0", com.zaltatro.efile.R.layout.fragment_version);
      sKeys.put("layout/home_category_item_0", com.zaltatro.efile.R.layout.home_category_item);
      sKeys.put("layout/home_livelist_category_item_0", com.zaltatro.efile.R.layout.home_livelist_category_item);
      sKeys.put("layout/home_livelist_item_0", com.zaltatro.efile.R.layout.home_livelist_item);
      sKeys.put("layout/live_epgdate_item_0", com.zaltatro.efile.R.layout.live_epgdate_item);
      sKeys.put("layout/live_epgtime_item_0", com.zaltatro.efile.R.layout.live_epgtime_item);
      sKeys.put("layout/live_main_category_item_0", com.zaltatro.efile.R.layout.live_main_category_item);
      sKeys.put("layout/live_main_channel_item_0", com.zaltatro.efile.R.layout.live_main_channel_item);
      sKeys.put("layout/living_main_loading_0", com.zaltatro.efile.R.layout.living_main_loading);
      sKeys.put("layout/match_activity_main_0", com.zaltatro.efile.R.layout.match_activity_main);
      sKeys.put("layout/match_matchitem_0", com.zaltatro.efile.R.layout.match_matchitem);
      sKeys.put("layout/match_statusbar_0", com.zaltatro.efile.R.layout.match_statusbar);
      sKeys.put("layout/menu_epgtime_item_0", com.zaltatro.efile.R.layout.menu_epgtime_item);
      sKeys.put("layout/movie_detail_player_0", com.zaltatro.efile.R.layout.movie_detail_player);
      sKeys.put("layout/movie_list_item_0", com.zaltatro.efile.R.layout.movie_list_item);
      sKeys.put("layout/movie_list_item_horizontal_0", com.zaltatro.efile.R.layout.movie_list_item_horizontal);
      sKeys.put("layout/my_list_item_0", com.zaltatro.efile.R.layout.my_list_item);
      sKeys.put("layout/mysm_dialog_jointv_0", com.zaltatro.efile.R.layout.mysm_dialog_jointv);
      sKeys.put("layout/player_recommed_item_0", com.zaltatro.efile.R.layout.player_recommed_item);
      sKeys.put("layout/player_recommed_item_horizontal_0", com.zaltatro.efile.R.layout.player_recommed_item_horizontal);
      sKeys.put("layout/profile_more_setting_0", com.zaltatro.efile.R.layout.profile_more_setting);
      sKeys.put("layout/search_main_0", com.zaltatro.efile.R.layout.search_main);
      sKeys.put("layout/settings_main_onlineshop_0", com.zaltatro.efile.R.layout.settings_main_onlineshop);
      sKeys.put("layout/settings_main_qrcode_0", com.zaltatro.efile.R.layout.settings_main_qrcode);
      sKeys.put("layout/settings_main_renew_0", com.zaltatro.efile.R.layout.settings_main_renew);
      sKeys.put("layout/settings_main_shop_0", com.zaltatro.efile.R.layout.settings_main_shop);
      sKeys.put("layout/vod_main_category_item_0", com.zaltatro.efile.R.layout.vod_main_category_item);
      sKeys.put("layout/vod_or_serials_main_0", com.zaltatro.efile.R.layout.vod_or_serials_main);
      // This is the last of the 55 entries and corresponds to private id 55 in
      // INTERNAL_LAYOUT_ID_LOOKUP, the final case in internalGetViewDataBinding1.
      sKeys.put("layout/vod_or_series_main_left_0", com.zaltatro.efile.R.layout.vod_or_series_main_left);
    }
  }
}
