/*
 * Holds one integer id per bindable property name, used by data binding to say which property of
 * an observable object changed. Each name is a public static final int, so the values are
 * compile-time constants that other code can use in switch cases. The values run from 0 to 88 with
 * no gaps and no repeats, so each name maps to exactly one id. This class holds only the
 * constants: no methods and no state.
 */
package com.zaltatro.efile;

public class BR {
  /**
   * Zero is reserved for _all, which data binding treats as "every property changed", so none of
   * the named properties may use 0.
   */
  public static final int _all = 0;

  /**
   * Matches, Matches1, Matches2 and Matches3 are separate properties with consecutive ids, not one
   * indexed family; a change to one does not signal the others.
   */
  public static final int Matches = 1;

  public static final int Matches1 = 2;

  public static final int Matches2 = 3;

  public static final int Matches3 = 4;

  public static final int accountInfo = 5;

  public static final int allProList = 6;

  public static final int appslist = 7;

  public static final int audioList = 8;

  public static final int cateList = 9;

  public static final int currAudio = 10;

  public static final int currCategory = 11;

  public static final int currEpgDate = 12;

  public static final int currEpgProgram = 13;

  public static final int currEpgTime = 14;

  public static final int currHomeCategory = 15;

  public static final int currHomeProgram = 16;

  public static final int currLive = 17;

  public static final int currLoginEmailName = 18;

  public static final int currLoginEmailPwd = 19;

  public static final int currLoginViewType = 20;

  public static final int currPlaybackProgress = 21;

  public static final int currSelectEpgData = 22;

  public static final int currSelectProgram = 23;

  public static final int currShowingEpgProgram = 24;

  public static final int currSubtitle = 25;

  public static final int currType = 26;

  public static final int currUrl = 27;

  public static final int currVod = 28;

  public static final int detail = 29;

  public static final int epgDataList = 30;

  public static final int epgInfo = 31;

  public static final int epgList = 32;

  public static final int epgTimeItem = 33;

  public static final int favList = 34;

  public static final int hisList = 35;

  public static final int homeCateList = 36;

  public static final int homeCategorys = 37;

  public static final int homeLiveProgramItem = 38;

  public static final int homeProgramList = 39;

  public static final int indexEpgPage = 40;

  public static final int isDelStatus = 41;

  public static final int isFav = 42;

  public static final int isHidden = 43;

  public static final int isLock = 44;

  /**
   * isLock and isLocked are two different properties with different ids, so a notification sent
   * under one does not update views bound to the other.
   */
  public static final int isLocked = 45;

  public static final int isPhone = 46;

  public static final int isPlaying = 47;

  public static final int isShowCategoryList = 48;

  public static final int isShowChannelList = 49;

  public static final int isShowEpgList = 50;

  public static final int isShowQrbt = 51;

  public static final int isShowSearchView = 52;

  public static final int isShowSubList = 53;

  public static final int isSub = 54;

  public static final int list = 55;

  public static final int live = 56;

  public static final int liveList = 57;

  public static final int loadingFlowRate = 58;

  public static final int maxEpgPage = 59;

  public static final int maxPlaybackProgress = 60;

  public static final int moreList = 61;

  public static final int movie = 62;

  public static final int myAppsItem = 63;

  /**
   * The four myEpgDate properties get consecutive ids 64 to 67 but are still notified one at a
   * time.
   */
  public static final int myEpgDate1 = 64;

  public static final int myEpgDate2 = 65;

  public static final int myEpgDate3 = 66;

  public static final int myEpgDate4 = 67;

  public static final int myPlayingProgram = 68;

  public static final int myShowingProgram = 69;

  public static final int okListCategory = 70;

  public static final int okListLive = 71;

  public static final int playingEpgData = 72;

  public static final int playingMovieDetailEp = 73;

  public static final int programList = 74;

  public static final int recList = 75;

  public static final int recMovie = 76;

  /**
   * reclist and recList differ only in letter case, yet each has its own id, so a notification
   * must use the exact name the layout binds to.
   */
  public static final int reclist = 77;

  public static final int recordtime = 78;

  public static final int selectVod = 79;

  public static final int skipProList = 80;

  public static final int subtitleList = 81;

  public static final int textProList = 82;

  public static final int textSkipList = 83;

  public static final int updateInfo = 84;

  public static final int updateSizeCurr = 85;

  public static final int updateSizeMax = 86;

  public static final int updateSizePer = 87;

  /**
   * vodList carries the highest id, 88, so any range check over these ids must include 88.
   */
  public static final int vodList = 88;
}
