/*
 * Holds a flat set of numeric settings, twenty-seven int fields and one long, each with a plain
 * getter and setter and no state shared between them. The no-argument constructor gives fifteen
 * fields non-zero starting values, and the rest begin at Java's default of zero. Setters store
 * whatever they receive with no range or sign check, so a read returns the last value written or
 * else the constructor's default. No method depends on another, so calls can come in any order.
 */
package com.elrilin.cpaqias.powerfulclean.bean;

/**
 * Final class with final accessors, so every read and write goes straight to the field with
 * nothing overriding it.
 */
public final class ConfigBean {
    /**
     * The constructor leaves admobTrueMaxFlase, delay, isGotItplayAd, isShowBackIntAd,
     * isShowDeviceAd, isjunkPlayAd, maxShowNotificationCount, naAdS, num, open, openAdloadfail,
     * outcomeReturnCount and outcomeReturnHomeCount unset, so each reads 0 until its setter runs.
     */
    private int actionS;
    private int adClickCount;
    private int adInterval;
    private int adRequestCount;
    private int adRequestFailCount;
    private int adShowCount;
    private int admobTrueMaxFlase;
    /**
     * The only long field, so it is the only setting that can hold values beyond the int range; it
     * starts at 0L.
     */
    private long delay;
    private int facebookAdShowEventCount;
    private int ifGuestFirstClean;
    private int isGotItplayAd;
    private int isShowBackIntAd;
    private int isShowDeviceAd;
    private int isjunkPlayAd;
    private int lockS;
    private int loadingPageTime;
    private int maxMultiClick;
    private int maxShowNotificationCount;
    private int naAdS;
    private int notificationInterval;
    private int num;
    private int open;
    private int openAdloadfail;
    private int outcomeReturnCount;
    private int outcomeReturnHomeCount;
    private int timerDelay;
    private int timerInterval;
    private int timerS;

    /**
     * Assigns the fields directly rather than through the setters. For example, a fresh instance
     * reports getAdShowCount() as 45, getNotificationInterval() as 60 and getNum() as 0.
     */
    public ConfigBean() {
        this.actionS = 1;
        this.lockS = 1;
        this.adClickCount = 10;
        this.adShowCount = 45;
        this.adInterval = 10;
        this.notificationInterval = 60;
        this.timerS = 1;
        this.timerDelay = 1;
        this.timerInterval = 5;
        this.maxMultiClick = 4;
        this.loadingPageTime = 15;
        this.adRequestCount = 100;
        this.adRequestFailCount = 20;
        this.facebookAdShowEventCount = 3;
        this.ifGuestFirstClean = 1;
    }

    public final int getIfGuestFirstClean() {
        return this.ifGuestFirstClean;
    }

    /**
     * Replaces the constructor's 1 with any int, including zero or negatives, since nothing here
     * checks the range.
     */
    public final void setIfGuestFirstClean(int ifGuestFirstClean) {
        this.ifGuestFirstClean = ifGuestFirstClean;
    }

    public final int getMaxShowNotificationCount() {
        return this.maxShowNotificationCount;
    }

    public final void setMaxShowNotificationCount(int maxShowNotificationCount) {
        this.maxShowNotificationCount = maxShowNotificationCount;
    }

    public final int getAdRequestCount() {
        return this.adRequestCount;
    }

    public final void setAdRequestCount(int adRequestCount) {
        this.adRequestCount = adRequestCount;
    }

    public final int getAdRequestFailCount() {
        return this.adRequestFailCount;
    }

    public final void setAdRequestFailCount(int adRequestFailCount) {
        this.adRequestFailCount = adRequestFailCount;
    }

    public final long getDelay() {
        return this.delay;
    }

    public final void setDelay(long delay) {
        this.delay = delay;
    }

    public final int getNum() {
        return this.num;
    }

    public final void setNum(int num) {
        this.num = num;
    }

    public final int getOpen() {
        return this.open;
    }

    public final void setOpen(int open) {
        this.open = open;
    }

    public final int getNaAdS() {
        return this.naAdS;
    }

    public final void setNaAdS(int naAdS) {
        this.naAdS = naAdS;
    }

    public final int getOutcomeReturnHomeCount() {
        return this.outcomeReturnHomeCount;
    }

    public final void setOutcomeReturnHomeCount(int outcomeReturnHomeCount) {
        this.outcomeReturnHomeCount = outcomeReturnHomeCount;
    }

    public final int getOutcomeReturnCount() {
        return this.outcomeReturnCount;
    }

    public final void setOutcomeReturnCount(int outcomeReturnCount) {
        this.outcomeReturnCount = outcomeReturnCount;
    }

    public final int getOpenAdloadfail() {
        return this.openAdloadfail;
    }

    public final void setOpenAdloadfail(int openAdloadfail) {
        this.openAdloadfail = openAdloadfail;
    }

    public final int getActionS() {
        return this.actionS;
    }

    public final void setActionS(int actionS) {
        this.actionS = actionS;
    }

    public final int getLockS() {
        return this.lockS;
    }

    public final void setLockS(int lockS) {
        this.lockS = lockS;
    }

    /**
     * Returns the raw int, not a boolean, despite the is-prefix, so callers compare it to a value
     * themselves; the matching setter, setShowBackIntAd, drops the prefix.
     */
    public final int isShowBackIntAd() {
        return this.isShowBackIntAd;
    }

    public final void setShowBackIntAd(int isShowBackIntAd) {
        this.isShowBackIntAd = isShowBackIntAd;
    }

    public final int getAdClickCount() {
        return this.adClickCount;
    }

    public final void setAdClickCount(int adClickCount) {
        this.adClickCount = adClickCount;
    }

    public final int getAdShowCount() {
        return this.adShowCount;
    }

    public final void setAdShowCount(int adShowCount) {
        this.adShowCount = adShowCount;
    }

    public final int getAdInterval() {
        return this.adInterval;
    }

    public final void setAdInterval(int adInterval) {
        this.adInterval = adInterval;
    }

    public final int getNotificationInterval() {
        return this.notificationInterval;
    }

    public final void setNotificationInterval(int notificationInterval) {
        this.notificationInterval = notificationInterval;
    }

    public final int getTimerS() {
        return this.timerS;
    }

    public final void setTimerS(int timerS) {
        this.timerS = timerS;
    }

    public final int getTimerDelay() {
        return this.timerDelay;
    }

    public final void setTimerDelay(int timerDelay) {
        this.timerDelay = timerDelay;
    }

    public final int getTimerInterval() {
        return this.timerInterval;
    }

    public final void setTimerInterval(int timerInterval) {
        this.timerInterval = timerInterval;
    }

    public final int getMaxMultiClick() {
        return this.maxMultiClick;
    }

    public final void setMaxMultiClick(int maxMultiClick) {
        this.maxMultiClick = maxMultiClick;
    }

    /**
     * Like isShowBackIntAd, this returns an int, and its setter is named setShowDeviceAd.
     */
    public final int isShowDeviceAd() {
        return this.isShowDeviceAd;
    }

    public final void setShowDeviceAd(int isShowDeviceAd) {
        this.isShowDeviceAd = isShowDeviceAd;
    }

    public final int getLoadingPageTime() {
        return this.loadingPageTime;
    }

    public final void setLoadingPageTime(int loadingPageTime) {
        this.loadingPageTime = loadingPageTime;
    }

    /**
     * Unlike the three is-named getters, this one adds get in front of the field's is-prefix; it
     * also returns an int.
     */
    public final int getIsjunkPlayAd() {
        return this.isjunkPlayAd;
    }

    public final void setIsjunkPlayAd(int isjunkPlayAd) {
        this.isjunkPlayAd = isjunkPlayAd;
    }

    /**
     * Returns an int as well, and the setter drops the is-prefix.
     */
    public final int isGotItplayAd() {
        return this.isGotItplayAd;
    }

    public final void setGotItplayAd(int isGotItplayAd) {
        this.isGotItplayAd = isGotItplayAd;
    }

    public final int getFacebookAdShowEventCount() {
        return this.facebookAdShowEventCount;
    }

    public final void setFacebookAdShowEventCount(int facebookAdShowEventCount) {
        this.facebookAdShowEventCount = facebookAdShowEventCount;
    }

    /**
     * Reads 0 on a new instance because the constructor leaves this field unset.
     */
    public final int getAdmobTrueMaxFlase() {
        return this.admobTrueMaxFlase;
    }

    public final void setAdmobTrueMaxFlase(int admobTrueMaxFlase) {
        this.admobTrueMaxFlase = admobTrueMaxFlase;
    }
}
