/*
 * Binds twelve nullable Boolean and Integer inputs of a camera card layout to its views: a
 * TextureView, a progress indicator, the mode and status icons, the name and offline texts, a
 * Wi‑Fi icon, an events badge, a logo and the card-bottom background. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later snapshots and clears both flag words, derives visibilities, colors, strings and drawables,
 * and writes only the views whose masks are dirty. Conditions are chained through extra bits: a
 * block that evaluates an input ORs in one bit per outcome, and later blocks test those bits to
 * decide whether to evaluate further inputs. invalidateAll sets the all-inputs bit, so the first
 * pass writes every bound view, and null inputs are unboxed to false or 0.
 */
package com.zalmevex.xsafesdk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalmevex.xsafesdk.BR;
import com.zalmevex.xsafesdk.R;
import com.zalmevex.xsafesdk.utils.BindingUtilKt;

/**
 * Keeps only binding state; the view fields and the m-prefixed input fields belong to
 * LayoutCameraCardBinding, which this class fills through its constructor.
 */
public class LayoutCameraCardBindingImpl extends LayoutCameraCardBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the three indexed views that need no expression to their slots, so
     * mapBindings can find them by id; the slot numbers must match the casts in the private
     * constructor: 14 is the MaterialCardView, 15 the LinearLayoutCompat and 16 the last text
     * view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mcv_player, 14);
        sViewsWithIds.put(R.id.fl_events, 15);
        sViewsWithIds.put(R.id.tv_zoom, 16);
    }

    public LayoutCameraCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into an array of 17 slots, indices 0 to 16; the
        // count must cover the highest index cast below, or that cast reads past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutCameraCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which is why onFieldChange has nothing to handle, and
        // casts each slot to the type the base constructor expects in that position; a slot
        // holding another view type fails with ClassCastException when the layout is inflated.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[8]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView) bindings[2]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[12]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[13]
            , (android.view.TextureView) bindings[3]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[5]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[6]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[10]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[7]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[4]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeImageView) bindings[11]
            , (com.zalmevex.xsafesdk.utils.appCompactVews.XsafeTextView) bindings[16]
            );
        // Resets the tags of the bound views to null once mapBindings has located them.
        this.clData.setTag(null);
        this.dragId.setTag(null);
        this.ivAirtelLogo.setTag(null);
        this.ivBg.setTag(null);
        this.ivMode.setTag(null);
        this.ivOffline.setTag(null);
        this.progressBar.setTag(null);
        this.surfaceLive.setTag(null);
        this.tvEvents.setTag(null);
        this.tvName.setTag(null);
        this.tvOffline.setTag(null);
        this.tvSleepPrivacy.setTag(null);
        this.tvTopName.setTag(null);
        this.tvWifiStrength.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run last in the constructor, after every view field is assigned, because the pass
        // it schedules writes all of them.
        invalidateAll();
    }

    /**
     * Sets only flag 12, which every write mask in executeBindings contains, so the next pass
     * recomputes and writes every bound view; the second word is zeroed because setters never set
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * True while either word has any bit, meaning a setter or invalidateAll has run since the last
     * executeBindings cleared them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter and returns false for ids this layout does not declare. A
     * value of the wrong boxed type throws ClassCastException at the cast, while null is accepted
     * and later unboxed to false or 0.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.online == variableId) {
            setOnline((java.lang.Boolean) variable);
        }
        else if (BR.showWifiStrength == variableId) {
            setShowWifiStrength((java.lang.Boolean) variable);
        }
        else if (BR.disabled == variableId) {
            setDisabled((java.lang.Boolean) variable);
        }
        else if (BR.live == variableId) {
            setLive((java.lang.Boolean) variable);
        }
        else if (BR.offline == variableId) {
            setOffline((java.lang.Boolean) variable);
        }
        else if (BR.postStop == variableId) {
            setPostStop((java.lang.Boolean) variable);
        }
        else if (BR.displayName == variableId) {
            setDisplayName((java.lang.Boolean) variable);
        }
        else if (BR.showProgress == variableId) {
            setShowProgress((java.lang.Boolean) variable);
        }
        else if (BR.wifiStrength == variableId) {
            setWifiStrength((java.lang.Integer) variable);
        }
        else if (BR.camError == variableId) {
            setCamError((java.lang.Integer) variable);
        }
        else if (BR.isRadiusZero == variableId) {
            setIsRadiusZero((java.lang.Boolean) variable);
        }
        else if (BR.unreadEventCount == variableId) {
            setUnreadEventCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Shared setter pattern: store the value first, then set the input's bit (flag 0) under the
     * lock, so any pass that sees the bit also sees the value; notifyPropertyChanged informs
     * observers and requestRebind schedules executeBindings. online is consulted only when live is
     * false, for the mode icon and the name color.
     */
    @Override
    public void setOnline(@Nullable java.lang.Boolean Online) {
        this.mOnline = Online;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.online);
        super.requestRebind();
    }
    /**
     * Flag 1; affects only the Wi‑Fi icon visibility, and only when offline is false.
     */
    @Override
    public void setShowWifiStrength(@Nullable java.lang.Boolean ShowWifiStrength) {
        this.mShowWifiStrength = ShowWifiStrength;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showWifiStrength);
        super.requestRebind();
    }
    /**
     * Flag 2; read only when offline and postStop are both false, where it decides whether the
     * card-bottom background is hidden.
     */
    @Override
    public void setDisabled(@Nullable java.lang.Boolean Disabled) {
        this.mDisabled = Disabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.disabled);
        super.requestRebind();
    }
    /**
     * Flag 3; drives the TextureView, the mode icon, the name color and the events badge.
     */
    @Override
    public void setLive(@Nullable java.lang.Boolean Live) {
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.live);
        super.requestRebind();
    }
    /**
     * Flag 4; feeds the Wi‑Fi visibility, the offline text and its visibility, the status views
     * and the card background.
     */
    @Override
    public void setOffline(@Nullable java.lang.Boolean Offline) {
        this.mOffline = Offline;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.offline);
        super.requestRebind();
    }
    /**
     * Flag 5; combined with offline almost everywhere, and it also picks the suspended string for
     * the offline text.
     */
    @Override
    public void setPostStop(@Nullable java.lang.Boolean PostStop) {
        this.mPostStop = PostStop;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.postStop);
        super.requestRebind();
    }
    /**
     * Flag 6; read only when the status views are hidden, to decide whether the top name shows.
     */
    @Override
    public void setDisplayName(@Nullable java.lang.Boolean DisplayName) {
        this.mDisplayName = DisplayName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.displayName);
        super.requestRebind();
    }
    /**
     * Flag 7; controls only the progress indicator.
     */
    @Override
    public void setShowProgress(@Nullable java.lang.Boolean ShowProgress) {
        this.mShowProgress = ShowProgress;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showProgress);
        super.requestRebind();
    }
    /**
     * Flag 8; chooses among four Wi‑Fi drawables.
     */
    @Override
    public void setWifiStrength(@Nullable java.lang.Integer WifiStrength) {
        this.mWifiStrength = WifiStrength;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.wifiStrength);
        super.requestRebind();
    }
    /**
     * Flag 9; decides the status views, the name start icon, the offline background color, the
     * sleep/privacy text, the logo and the card background.
     */
    @Override
    public void setCamError(@Nullable java.lang.Integer CamError) {
        this.mCamError = CamError;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.camError);
        super.requestRebind();
    }
    /**
     * Flag 10; selects the card-bottom drawable, read only when that background is not hidden.
     */
    @Override
    public void setIsRadiusZero(@Nullable java.lang.Boolean IsRadiusZero) {
        this.mIsRadiusZero = IsRadiusZero;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.isRadiusZero);
        super.requestRebind();
    }
    /**
     * Flag 11; shows the events badge only when live is false.
     */
    @Override
    public void setUnreadEventCount(@Nullable java.lang.Integer UnreadEventCount) {
        this.mUnreadEventCount = UnreadEventCount;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.unreadEventCount);
        super.requestRebind();
    }

    /**
     * No input is an observable object, so no field listener is registered and every update
     * arrives through a setter.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes both words in one locked step; a setter that runs after this leaves its
     * bit for the next pass instead of losing it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The inputs are read once, outside the lock, so every block in this pass sees one
        // consistent value per input.
        java.lang.Boolean online = mOnline;
        java.lang.Boolean showWifiStrength = mShowWifiStrength;
        java.lang.Boolean disabled = mDisabled;
        java.lang.Boolean live = mLive;
        java.lang.Boolean offline = mOffline;
        java.lang.Boolean postStop = mPostStop;
        java.lang.Boolean displayName = mDisplayName;
        java.lang.Boolean showProgress = mShowProgress;
        java.lang.Integer wifiStrength = mWifiStrength;
        java.lang.Integer camError = mCamError;
        java.lang.Boolean isRadiusZero = mIsRadiusZero;
        java.lang.Integer unreadEventCount = mUnreadEventCount;
        // Throughout this method 8 is View.GONE and 0 is View.VISIBLE.
        int goneVisibility = 8;
        boolean defaultValue = false;

        // live
        boolean liveValue;
        int liveVisibility;
        // Runs when live, online, postStop, unreadEventCount or the all flag is dirty, since
        // outputs built from each of those branch on live. It ORs one bit per outcome: when live
        // is false it enables the online block, the name-color path and the unread-count block,
        // and when true the later blocks pick ic_live and hide the badge.
        if ((dirtyFlags & 0x1829L) != 0) {
            liveValue = ViewDataBinding.safeUnbox(live);
            if ((dirtyFlags & 0x1008L) != 0) {
                dirtyFlags |= liveValue ? 67108864L : 33554432L;
            }
            if ((dirtyFlags & 0x1029L) != 0) {
                dirtyFlags |= liveValue ? 17592186044416L : 8796093022208L;
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                dirtyFlags |= liveValue ? 4611686018427387904L : 2305843009213693952L;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (liveValue) {
                    dirtyFlags_1 |= 0x10000L;
                } else {
                    dirtyFlags_1 |= 0x8000L;
                }
            }
            // The TextureView is VISIBLE when live is true and GONE otherwise; for example live
            // null unboxes to false and gives GONE.
            liveVisibility = (dirtyFlags & 0x1008L) != 0 ? liveValue ? 0 : 8 : 0;
        } else {
            liveValue = false;
            liveVisibility = 0;
        }

        // offline
        boolean offlineValue;
        // Records whether offline is true for the Wi‑Fi, offline-text and card-state paths;
        // offline false with flag 1 dirty enables the showWifiStrength block, and offline false in
        // the second word selects the suspended/empty string.
        if ((dirtyFlags & 0x1676L) != 0) {
            offlineValue = ViewDataBinding.safeUnbox(offline);
            if ((dirtyFlags & 0x1012L) != 0) {
                if (offlineValue) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x1030L) != 0) {
                if (offlineValue) {
                    dirtyFlags_1 |= 4L;
                } else {
                    dirtyFlags_1 |= 2L;
                }
            }
            if ((dirtyFlags & 0x1674L) != 0) {
                dirtyFlags_1 |= offlineValue ? 67108864L : 33554432L;
            }
        } else {
            offlineValue = false;
        }

        // postStop
        boolean postStopValue;
        // Records the postStop outcome; the same steps repeat in two later blocks because those
        // can run in passes where this mask is clean, for example when only isRadiusZero changed.
        if ((dirtyFlags & 0x1230L) != 0) {
            postStopValue = ViewDataBinding.safeUnbox(postStop);
            if ((dirtyFlags_1 & 2L) != 0) {
                if (postStopValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags_1 & 4L) != 0) {
                dirtyFlags |= postStopValue ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x1230L) != 0) {
                if (postStopValue) {
                    dirtyFlags_1 |= 0x1000000L;
                } else {
                    dirtyFlags_1 |= 0x800000L;
                }
            }
        } else {
            postStopValue = false;
        }

        // showProgress ? View.VISIBLE : View.GONE
        long showProgressDirty = dirtyFlags & 0x1080L;
        int progressVisibility;
        // The indicator is VISIBLE only for showProgress true; null gives GONE.
        if (showProgressDirty != 0) {
            boolean showProgressValue = ViewDataBinding.safeUnbox(showProgress);
            if (showProgressDirty != 0) {
                dirtyFlags_1 |= showProgressValue ? 256L : 128L;
            }
            progressVisibility = !showProgressValue ? 8 : 0;
        } else {
            progressVisibility = 0;
        }

        // wifiStrength == 2
        long wifiStrengthDirty = dirtyFlags & 0x1100L;
        boolean wifiStrong;
        int wifiStrengthValue;
        // wifiStrong is wifiStrength == 2; when it is false the second-word bit set here makes the
        // ==1 block run.
        if (wifiStrengthDirty != 0) {
            wifiStrengthValue = ViewDataBinding.safeUnbox(wifiStrength);
            wifiStrong = ViewDataBinding.safeUnbox(Boolean.valueOf(wifiStrengthValue == 2));
            if (wifiStrengthDirty != 0) {
                dirtyFlags_1 |= wifiStrong ? 1024L : 512L;
            }
        } else {
            wifiStrong = false;
            wifiStrengthValue = 0;
        }

        // camError
        long camErrorDirty = dirtyFlags & 0x1200L;
        boolean camErrorLocked;
        int offlineBackgroundColor;
        int sleepPrivacyVisibility;
        boolean camErrorSet;
        boolean camErrorTwo;
        int camErrorValue;
        // camError is unboxed with null becoming 0, not -1, so a missing value counts as a present
        // error code. camErrorLocked is ==2 and hasCamError is !=-1; a value other than 2 enables
        // the ==0 block, which starts the status-icon chain.
        if (camErrorDirty != 0) {
            camErrorValue = ViewDataBinding.safeUnbox(camError);
            camErrorTwo = camErrorValue == 2;
            camErrorSet = camErrorValue != -1;
            camErrorLocked = ViewDataBinding.safeUnbox(Boolean.valueOf(camErrorTwo));
            boolean hasCamError = ViewDataBinding.safeUnbox(Boolean.valueOf(camErrorSet));
            if (camErrorDirty != 0) {
                if (camErrorLocked) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x1200L) != 0) {
                long camErrorFlag;
                if (hasCamError) {
                    dirtyFlags |= 0x40000000000000L;
                    camErrorFlag = 16L;
                } else {
                    dirtyFlags |= 0x20000000000000L;
                    camErrorFlag = 8L;
                }
                dirtyFlags_1 |= camErrorFlag;
            }
            // For example camError -1 gives the grey hint color and hides the sleep/privacy text,
            // while null gives 0, card_background and VISIBLE.
            offlineBackgroundColor = ViewDataBinding.getColorFromResource(ivOffline,
                    hasCamError ? R.color.card_background : R.color.color_tie_hint_grey);
            sleepPrivacyVisibility = hasCamError ? 0 : 8;
        } else {
            offlineBackgroundColor = 0;
            sleepPrivacyVisibility = 0;
            camErrorSet = false;
            camErrorTwo = false;
            camErrorValue = 0;
            camErrorLocked = false;
        }

        // online
        Drawable noDrawable = null;
        boolean onlineValue;
        Drawable modeDrawable;
        // Entered only through bits set when live is false. One bit requests the mode icon,
        // ic_live_online for online true and ic_live_offline otherwise; the other requests the
        // name color, and online true then enables the !postStop read.
        if ((dirtyFlags & 0x2000080000000000L) != 0) {
            onlineValue = ViewDataBinding.safeUnbox(online);
            if ((dirtyFlags & 0x2000000000000000L) != 0) {
                dirtyFlags |= onlineValue ? 1099511627776L : 549755813888L;
            }
            if ((dirtyFlags & 0x80000000000L) != 0) {
                dirtyFlags |= onlineValue ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x2000000000000000L) != 0) {
                // online ? ic_live_online : ic_live_offline
                modeDrawable = AppCompatResources.getDrawable(ivMode.getContext(),
                        onlineValue ? R.drawable.ic_live_online : R.drawable.ic_live_offline);
            } else {
                modeDrawable = null;
            }
        } else {
            onlineValue = false;
            modeDrawable = null;
        }

        // showWifiStrength ? View.VISIBLE : View.GONE
        long showWifiStrengthDirty = dirtyFlags & 0x200000L;
        int wifiStrengthVisibility;
        // Reached only when the offline block found offline false; VISIBLE for showWifiStrength
        // true, GONE otherwise.
        if (showWifiStrengthDirty != 0) {
            boolean showWifiStrengthValue = ViewDataBinding.safeUnbox(showWifiStrength);
            if (showWifiStrengthDirty != 0) {
                dirtyFlags_1 |= showWifiStrengthValue ? 268435456L : 134217728L;
            }
            wifiStrengthVisibility = !showWifiStrengthValue ? 8 : 0;
        } else {
            wifiStrengthVisibility = 0;
        }

        // postStop ? @string/suspended : @string/empty or @string/offline_text
        String suspendedOrEmptyText;
        String offlineText;
        // Builds both candidate strings from the offline outcome: offline false gives suspended or
        // empty, offline true gives suspended or offline_text, with postStop picking suspended in
        // each case.
        if ((dirtyFlags_1 & 0x2000006L) != 0) {
            postStopValue = ViewDataBinding.safeUnbox(postStop);
            if ((dirtyFlags_1 & 2L) != 0) {
                if (postStopValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags_1 & 4L) != 0) {
                dirtyFlags |= postStopValue ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x1230L) != 0) {
                if (postStopValue) {
                    dirtyFlags_1 |= 0x1000000L;
                } else {
                    dirtyFlags_1 |= 0x800000L;
                }
            }
            if ((dirtyFlags_1 & 2L) != 0) {
                suspendedOrEmptyText = tvOffline.getResources()
                        .getString(postStopValue ? R.string.suspended : R.string.empty);
            } else {
                suspendedOrEmptyText = null;
            }
            if ((dirtyFlags_1 & 4L) != 0) {
                offlineText = tvOffline.getResources()
                        .getString(postStopValue ? R.string.suspended : R.string.offline_text);
            } else {
                offlineText = null;
            }
        } else {
            suspendedOrEmptyText = null;
            offlineText = null;
        }

        // wifiStrength == 1
        long wifiFineDirty = dirtyFlags_1 & 0x200L;
        boolean wifiFine;
        // Runs only when wifiStrength is not 2; a value other than 1 enables the block that
        // chooses the poor or error icon.
        if (wifiFineDirty != 0) {
            wifiStrengthValue = ViewDataBinding.safeUnbox(wifiStrength);
            wifiFine = ViewDataBinding.safeUnbox(Boolean.valueOf(wifiStrengthValue == 1));
            if (wifiFineDirty != 0) {
                if (wifiFine) {
                    dirtyFlags_1 |= 0x400000L;
                } else {
                    dirtyFlags_1 |= 0x200000L;
                }
            }
        } else {
            wifiFine = false;
        }

        // camError == 0
        long camErrorNoneDirty = dirtyFlags & 0x800000000000L;
        boolean camErrorNone;
        // Runs only when camError is not 2; a value other than 0 enables the ==3 check.
        if (camErrorNoneDirty != 0) {
            camErrorValue = ViewDataBinding.safeUnbox(camError);
            camErrorNone = camErrorValue == 0;
            if (camErrorNoneDirty != 0) {
                dirtyFlags |= camErrorNone ? 1125899906842624L : 562949953421312L;
            }
        } else {
            camErrorNone = false;
        }

        // unreadEventCount > 0 ? View.VISIBLE : View.GONE
        long unreadEventsDirty = dirtyFlags_1 & 0x8000L;
        int unreadEventsVisibility;
        // Runs only when live is false; the badge shows for a count above 0, and null gives 0 and
        // GONE. eventsVisibility below forces GONE whenever live is true.
        if (unreadEventsDirty != 0) {
            boolean hasUnreadEvents = ViewDataBinding.safeUnbox(unreadEventCount) > 0;
            if (unreadEventsDirty != 0) {
                dirtyFlags |= hasUnreadEvents ? 274877906944L : 137438953472L;
            }
            unreadEventsVisibility = !hasUnreadEvents ? 8 : 0;
        } else {
            unreadEventsVisibility = 0;
        }

        // offline ? View.GONE : showWifiStrength visibility
        if ((dirtyFlags & 0x1012L) != 0) {
            if (offlineValue) {
                wifiStrengthVisibility = 8;
            }
        } else {
            wifiStrengthVisibility = 0;
        }
        // live ? ic_live : online drawable
        if ((dirtyFlags & 0x1009L) != 0) {
            if (liveValue) {
                modeDrawable = AppCompatResources.getDrawable(ivMode.getContext(), R.drawable.ic_live);
            }
        } else {
            modeDrawable = null;
        }
        // Only for offline false is the text replaced with suspended or empty; offline false and
        // postStop false gives the empty string resource.
        if ((dirtyFlags & 0x1030L) != 0) {
            if (!offlineValue) {
                offlineText = suspendedOrEmptyText;
            }
        } else {
            offlineText = null;
        }
        // live ? View.GONE : unread events visibility
        int eventsVisibility = (dirtyFlags & 0x1808L) != 0 ? liveValue ? 8 : unreadEventsVisibility : 0;

        // offline || postStop
        boolean offlineOrPostStop;
        int offlineTextVisibility;
        // offlineOrPostStop is offline || postStop. When false it enables three reads that matter
        // only then: disabled, camError != -1 and camError == 2.
        if ((dirtyFlags & 0x1674L) != 0) {
            offlineOrPostStop = offlineValue ? true : postStopValue;
            if ((dirtyFlags & 0x1634L) != 0) {
                if (offlineOrPostStop) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1270L) != 0) {
                if (offlineOrPostStop) {
                    dirtyFlags_1 |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
            if ((dirtyFlags & 0x1230L) != 0) {
                dirtyFlags_1 = offlineOrPostStop ? dirtyFlags_1 | 0x100000L : dirtyFlags_1 | 0x80000L;
            }
            // The offline text view is VISIBLE exactly when offline or postStop is true.
            long offlineTextDirty = dirtyFlags & 0x1030L;
            if (offlineTextDirty != 0) {
                boolean showOfflineText = ViewDataBinding.safeUnbox(Boolean.valueOf(offlineOrPostStop));
                if (offlineTextDirty != 0) {
                    dirtyFlags_1 = showOfflineText ? dirtyFlags_1 | 0x4000L : dirtyFlags_1 | 0x2000L;
                }
                offlineTextVisibility = showOfflineText ? 0 : 8;
            } else {
                offlineTextVisibility = 0;
            }
        } else {
            offlineTextVisibility = 0;
            offlineOrPostStop = false;
        }

        boolean cardDisabled;
        // disabled is read only when offline and postStop are both false; otherwise the card is
        // treated as disabled regardless.
        if ((dirtyFlags & 0x8000L) != 0) {
            cardDisabled = ViewDataBinding.safeUnbox(disabled);
        } else {
            cardDisabled = false;
        }

        // wifiStrength == 0 ? ic_poor_wifi : ic_error_wifi
        long wifiPoorDirty = dirtyFlags_1 & 0x200000L;
        Drawable wifiDrawable;
        // Runs only when wifiStrength is neither 2 nor 1: 0 gives ic_poor_wifi and any other value
        // ic_error_wifi, so null gives 0 and the poor icon, and 3 gives the error icon.
        if (wifiPoorDirty != 0) {
            boolean wifiPoor = ViewDataBinding.safeUnbox(Boolean.valueOf(wifiStrengthValue == 0));
            if (wifiPoorDirty != 0) {
                dirtyFlags_1 |= wifiPoor ? 262144L : 131072L;
            }
            if (wifiPoor) {
                wifiDrawable = AppCompatResources.getDrawable(tvWifiStrength.getContext(), R.drawable.ic_poor_wifi);
            } else {
                wifiDrawable = AppCompatResources.getDrawable(tvWifiStrength.getContext(), R.drawable.ic_error_wifi);
            }
        } else {
            wifiDrawable = null;
        }

        // !postStop
        boolean notPostStop;
        // Runs only when live is false and online is true, the one case where the name color
        // depends on postStop.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            postStopValue = ViewDataBinding.safeUnbox(postStop);
            if ((dirtyFlags_1 & 2L) != 0) {
                if (postStopValue) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags_1 & 4L) != 0) {
                dirtyFlags |= postStopValue ? 1073741824L : 536870912L;
            }
            if ((dirtyFlags & 0x1230L) != 0) {
                if (postStopValue) {
                    dirtyFlags_1 |= 0x1000000L;
                } else {
                    dirtyFlags_1 |= 0x800000L;
                }
            }
            notPostStop = !postStopValue;
        } else {
            notPostStop = false;
        }

        // camError == 3
        boolean camErrorThree;
        // Refreshes camError-derived values for paths reached through other blocks' bits, since
        // the camError block may not have run in this pass; ==3 is checked only after ==0 failed.
        if ((dirtyFlags & 0x8002000000000000L) == 0 && (dirtyFlags_1 & 0x80000L) == 0) {
            camErrorThree = false;
        } else {
            camErrorValue = ViewDataBinding.safeUnbox(camError);
            camErrorThree = (dirtyFlags & 0x2000000000000L) != 0 && camErrorValue == 3;
            if ((dirtyFlags_1 & 0x80000L) != 0) {
                camErrorTwo = camErrorValue == 2;
            }
            if ((dirtyFlags & 0x8000000000000000L) != 0) {
                camErrorSet = camErrorValue != -1;
            }
        }

        // offline || postStop || disabled
        long cardDisabledDirty = dirtyFlags & 0x1634L;
        // The card counts as disabled for offline, postStop or disabled.
        if (cardDisabledDirty != 0) {
            if (offlineOrPostStop) {
                cardDisabled = true;
            }
            if (cardDisabledDirty != 0) {
                dirtyFlags |= cardDisabled ? 4503599627370496L : 2251799813685248L;
            }
        } else {
            cardDisabled = false;
        }

        // online && !postStop ? color_dialog_bg_grey : color_very_light_pink
        long nameColorDirty = dirtyFlags & 0x80000000000L;
        int nameColor;
        // Name color is color_dialog_bg_grey for online && !postStop, otherwise
        // color_very_light_pink; nameTextColor then uses very_light_pink whenever live is true, so
        // live false, online true, postStop true also gives very_light_pink.
        if (nameColorDirty != 0) {
            boolean onlineActive = ViewDataBinding.safeUnbox(Boolean.valueOf(!onlineValue ? false : notPostStop));
            if (nameColorDirty != 0) {
                dirtyFlags |= onlineActive ? 288230376151711744L : 144115188075855872L;
            }
            nameColor = ViewDataBinding.getColorFromResource(tvName,
                    onlineActive ? R.color.color_dialog_bg_grey : R.color.color_very_light_pink);
        } else {
            nameColor = 0;
        }

        // camError == 0 || camError == 3
        long eyeClosedDirty = dirtyFlags & 0x800000000000L;
        boolean eyeClosed;
        // eyeClosed means camError 0 or 3; when it is false the ==1 check is enabled.
        if (eyeClosedDirty != 0) {
            eyeClosed = ViewDataBinding.safeUnbox(Boolean.valueOf(camErrorNone ? true : camErrorThree));
            if (eyeClosedDirty != 0) {
                if (eyeClosed) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            eyeClosed = false;
        }

        // offline || postStop || camError != -1
        long camStatusDirty = dirtyFlags & 0x1270L;
        boolean showCamStatus;
        int camStatusVisibility;
        // showCamStatus is offline || postStop || camError != -1; the icon view and tvName are
        // VISIBLE exactly when it is true. With all flags false and camError -1 both are GONE.
        if (camStatusDirty != 0) {
            if (offlineOrPostStop) {
                showCamStatus = true;
            } else {
                showCamStatus = camErrorSet;
            }
            if (camStatusDirty != 0) {
                dirtyFlags |= showCamStatus ? 72057594037927936L : 36028797018963968L;
            }
            long camStatusVisibilityDirty = dirtyFlags & 0x1230L;
            if (camStatusVisibilityDirty != 0) {
                boolean camStatusShown = ViewDataBinding.safeUnbox(Boolean.valueOf(showCamStatus));
                if (camStatusVisibilityDirty != 0) {
                    dirtyFlags |= camStatusShown ? 68719476736L : 34359738368L;
                }
                camStatusVisibility = !camStatusShown ? 8 : 0;
            } else {
                camStatusVisibility = 0;
            }
        } else {
            camStatusVisibility = 0;
            showCamStatus = false;
        }

        // offline || postStop || camError == 2
        long logoDirty = dirtyFlags & 0x1230L;
        int logoVisibility;
        // The logo image is VISIBLE for offline, postStop or camError == 2.
        if (logoDirty != 0) {
            boolean showLogo = ViewDataBinding.safeUnbox(Boolean.valueOf(offlineOrPostStop ? true : camErrorTwo));
            if (logoDirty != 0) {
                dirtyFlags |= showLogo ? 268435456L : 134217728L;
            }
            logoVisibility = showLogo ? 0 : 8;
        } else {
            logoVisibility = 0;
        }

        // Together with the blocks above this gives the Wi‑Fi icon: 2 strong, 1 fine, 0 poor,
        // anything else error.
        if ((dirtyFlags_1 & 0x200L) != 0) {
            if (wifiFine) {
                wifiDrawable = AppCompatResources.getDrawable(tvWifiStrength.getContext(), R.drawable.ic_fine_wifi);
            }
        } else {
            wifiDrawable = null;
        }
        // live ? color_very_light_pink : name color
        int nameTextColor = (dirtyFlags & 0x1029L) != 0
                ? liveValue ? ViewDataBinding.getColorFromResource(tvName, R.color.color_very_light_pink)
                : nameColor : 0;
        if ((dirtyFlags & 0x1100L) != 0) {
            if (wifiStrong) {
                wifiDrawable = AppCompatResources.getDrawable(tvWifiStrength.getContext(), R.drawable.ic_strong_wifi);
            }
        } else {
            wifiDrawable = null;
        }

        boolean hideName;
        // displayName is read only when the status views are hidden; tvTopName shows only if the
        // status is hidden and displayName is true, so null hides it.
        if ((dirtyFlags & 0x80000000000000L) != 0) {
            hideName = !ViewDataBinding.safeUnbox(displayName);
        } else {
            hideName = false;
        }

        // camError == 1
        boolean camErrorOne;
        // ==1 is checked only after ==0 and ==3 failed; ==2 is re-read for the card background
        // when the card is not disabled.
        if ((dirtyFlags & 0x8000080000000L) != 0) {
            camErrorValue = ViewDataBinding.safeUnbox(camError);
            long camErrorOneDirty = dirtyFlags & 0x80000000L;
            if (camErrorOneDirty != 0) {
                camErrorOne = camErrorValue == 1;
                if (camErrorOneDirty != 0) {
                    if (camErrorOne) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                camErrorOne = false;
            }
            if ((dirtyFlags & 0x8000000000000L) != 0) {
                camErrorTwo = camErrorValue == 2;
            }
        } else {
            camErrorOne = false;
        }

        // offline || postStop
        long backgroundDirty = dirtyFlags & 0x1230L;
        // Reuses offlineValue to hold offline || postStop for the background check below.
        if (backgroundDirty != 0) {
            if (postStopValue) {
                offlineValue = true;
            }
            if (backgroundDirty != 0) {
                if (offlineValue) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            offlineValue = false;
        }

        // card disabled || camError == 2
        long cardBackgroundDirty = dirtyFlags & 0x1634L;
        boolean hideCardBackground;
        // The card-bottom background is hidden when the card is disabled or camError is 2;
        // otherwise isRadiusZero is read.
        if (cardBackgroundDirty != 0) {
            hideCardBackground = ViewDataBinding.safeUnbox(Boolean.valueOf(cardDisabled ? true : camErrorTwo));
            if (cardBackgroundDirty != 0) {
                dirtyFlags |= hideCardBackground ? 1152921504606846976L : 576460752303423488L;
            }
        } else {
            hideCardBackground = false;
        }

        // camera status shown || !displayName ? View.GONE : View.VISIBLE
        long topNameDirty = dirtyFlags & 0x1270L;
        int topNameVisibility;
        if (topNameDirty != 0) {
            boolean hideTopName = ViewDataBinding.safeUnbox(Boolean.valueOf(showCamStatus ? true : hideName));
            if (topNameDirty != 0) {
                dirtyFlags |= hideTopName ? 17179869184L : 8589934592L;
            }
            topNameVisibility = hideTopName ? 8 : 0;
        } else {
            topNameVisibility = 0;
        }

        // camError == 4
        boolean camErrorFour;
        // ==4 is checked only after ==1 failed; camErrorSet is refreshed when offline and postStop
        // are both false.
        if ((dirtyFlags & 0x880000L) != 0) {
            camErrorValue = ViewDataBinding.safeUnbox(camError);
            camErrorFour = (dirtyFlags & 0x80000L) != 0 && camErrorValue == 4;
            if ((dirtyFlags & 0x800000L) != 0) {
                camErrorSet = camErrorValue != -1;
            }
        } else {
            camErrorFour = false;
        }

        // isRadiusZero ? ic_card_btm_0 : ic_card_btm
        long radiusDirty = dirtyFlags & 0x800000000000000L;
        Drawable cardBottomDrawable;
        // Reached only when the background is not hidden: ic_card_btm_0 for isRadiusZero true,
        // ic_card_btm otherwise.
        if (radiusDirty != 0) {
            boolean radiusZero = ViewDataBinding.safeUnbox(isRadiusZero);
            if (radiusDirty != 0) {
                dirtyFlags |= radiusZero ? 262144L : 131072L;
            }
            cardBottomDrawable = AppCompatResources.getDrawable(dragId.getContext(),
                    radiusZero ? R.drawable.ic_card_btm_0 : R.drawable.ic_card_btm);
        } else {
            cardBottomDrawable = null;
        }

        // camError == 1 || camError == 4
        long sleepingDirty = dirtyFlags & 0x80000000L;
        boolean sleeping;
        // sleeping means camError 1 or 4; when it is false the ic_offline candidate is enabled.
        if (sleepingDirty != 0) {
            sleeping = ViewDataBinding.safeUnbox(Boolean.valueOf(camErrorOne ? true : camErrorFour));
            if (sleepingDirty != 0) {
                dirtyFlags |= sleeping ? 4398046511104L : 2199023255552L;
            }
        } else {
            sleeping = false;
        }

        long bgVisibilityDirty = dirtyFlags & 0x1230L;
        int bgVisibility;
        if (bgVisibilityDirty != 0) {
            // The background image is VISIBLE only when offline and postStop are false and
            // camError is exactly -1, the opposite of the status views.
            bgVisibility = !ViewDataBinding.safeUnbox(Boolean.valueOf(offlineValue ? true : camErrorSet)) ? 0 : goneVisibility;
        } else {
            bgVisibility = 0;
        }
        long dragBackgroundDirty = dirtyFlags & 0x1634L;
        // Null removes the card-bottom background; otherwise the radius-dependent drawable is
        // used.
        Drawable dragBackground = dragBackgroundDirty != 0 ? hideCardBackground ? null : cardBottomDrawable : null;

        // status icon shown at the start of the name
        Drawable statusDrawable;
        // Start-icon chain for tvName: ic_offline by default, none for 5, ic_sleep for 1 or 4,
        // ic_icon_eye_closed for 0 or 3, and ic_lock for 2, which wins last. For example 7 or -1
        // gives ic_offline.
        if ((dirtyFlags & 0x20000000000L) != 0
                && !ViewDataBinding.safeUnbox(Boolean.valueOf(camErrorValue == 5 ? true : defaultValue))) {
            statusDrawable = AppCompatResources.getDrawable(tvName.getContext(), R.drawable.ic_offline);
        } else {
            statusDrawable = null;
        }
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (sleeping) {
                statusDrawable = AppCompatResources.getDrawable(tvName.getContext(), R.drawable.ic_sleep);
            }
        } else {
            statusDrawable = null;
        }
        if ((dirtyFlags & 0x800000000000L) != 0) {
            if (eyeClosed) {
                statusDrawable = AppCompatResources.getDrawable(tvName.getContext(), R.drawable.ic_icon_eye_closed);
            }
        } else {
            statusDrawable = null;
        }
        long nameDrawableDirty = 0x1200L & dirtyFlags;
        Drawable nameStartDrawable = nameDrawableDirty != 0
                ? camErrorLocked ? AppCompatResources.getDrawable(tvName.getContext(), R.drawable.ic_lock) : statusDrawable
                : noDrawable;

        // View.setBackground exists from API 16, so on older versions this background is left
        // unchanged.
        if (dragBackgroundDirty != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {
            this.dragId.setBackground(dragBackground);
        }
        // These four visibilities share the offline, postStop, camError and all-flag mask, so they
        // are always written together.
        if (bgVisibilityDirty != 0) {
            this.ivAirtelLogo.setVisibility(logoVisibility);
            this.ivBg.setVisibility(bgVisibility);
            this.ivOffline.setVisibility(camStatusVisibility);
            this.tvName.setVisibility(camStatusVisibility);
        }
        // The mode icon is rewritten only when live, online or the all flag changes.
        if ((0x1009L & dirtyFlags) != 0) {
            BindingUtilKt.setSrcDrawable(ivMode, modeDrawable);
        }
        // These three outputs depend only on camError, so they are written together.
        if (nameDrawableDirty != 0) {
            ViewBindingAdapter.setBackground(ivOffline, Converters.convertColorToDrawable(offlineBackgroundColor));
            BindingUtilKt.setImageDrawableStart(tvName, nameStartDrawable);
            this.tvSleepPrivacy.setVisibility(sleepPrivacyVisibility);
        }
        if ((0x1080L & dirtyFlags) != 0) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            this.surfaceLive.setVisibility(liveVisibility);
        }
        if ((0x1808L & dirtyFlags) != 0) {
            this.tvEvents.setVisibility(eventsVisibility);
        }
        // Written only when live, online, postStop or the all flag changes.
        if ((0x1029L & dirtyFlags) != 0) {
            this.tvName.setTextColor(nameTextColor);
        }
        // Text and visibility are written together so the view never shows a string its visibility
        // no longer matches.
        if ((dirtyFlags & 0x1030L) != 0) {
            TextViewBindingAdapter.setText(tvOffline, offlineText);
            this.tvOffline.setVisibility(offlineTextVisibility);
        }
        if ((dirtyFlags & 0x1270L) != 0) {
            this.tvTopName.setVisibility(topNameVisibility);
        }
        // Uses the offline and showWifiStrength mask, matching how the visibility was derived.
        if ((0x1012L & dirtyFlags) != 0) {
            this.tvWifiStrength.setVisibility(wifiStrengthVisibility);
        }
        // Any wifiStrength change rewrites the Wi‑Fi drawable, whichever of the four was chosen.
        if ((dirtyFlags & 0x1100L) != 0) {
            BindingUtilKt.setSrcDrawable(tvWifiStrength, wifiDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * Both words start at -1, all bits set, but the constructor's invalidateAll replaces them. No
     * setter touches the second word; executeBindings fills only its local copy with outcome bits
     * during a pass.
     */
    private  long mDirtyFlags_1 = -1L;
    /* flag mapping
        flag 0 (0x1L): online
        flag 1 (0x2L): showWifiStrength
        flag 2 (0x4L): disabled
        flag 3 (0x8L): live
        flag 4 (0x10L): offline
        flag 5 (0x20L): postStop
        flag 6 (0x40L): displayName
        flag 7 (0x80L): showProgress
        flag 8 (0x100L): wifiStrength
        flag 9 (0x200L): camError
        flag 10 (0x400L): isRadiusZero
        flag 11 (0x800L): unreadEventCount
        flag 12 (0x1000L): null
    flag mapping end*/
}
