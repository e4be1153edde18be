package app.screenshot;

import app.common.DisplayUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elrilin.cpaqias.powerfulclean.bean.ScreenPhotoBean;
import com.elrilin.cpaqias.powerfulclean.bean.ScreenshotBean;
import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function1;

import i3.LayoutIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.binding.CardImagesBinding;
import app.binding.GridTextBinding;

/**
 * Lists screenshot groups, each drawn as a grid of photo cards. Selection lives on the beans, and
 * onSelect gets the total count of selected photos after every tap.
 */
public final class ScreenshotAdapter extends RecyclerView.Adapter {

    public final Function1 onSelect;
    public ArrayList<ScreenshotBean> screenshots = new ArrayList<>();

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public ScreenshotAdapter(Function1<? super Integer, kotlin.Unit> callback1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback1, "select");
        this.onSelect = callback1;
    }

    /**
     * Group toggle: flips the group flag and copies it onto every photo in the group. Only this
     * row is rebound.
     */
    public static final void bindScreenshot$lambda$2$lambda$1(ScreenshotBean screenshotBean, ScreenshotAdapter screenshotAdapter, int i2, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshotBean, "$bean");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshotAdapter, "this$0");
        screenshotBean.setSelect(true ^ screenshotBean.isSelect());
        for (ScreenPhotoBean screenPhotoBean : screenshotBean.getScreenPhotoBean()) {
            screenPhotoBean.setSelect(screenshotBean.isSelect());
        }
        screenshotAdapter.notifyItemChanged(i2);
        screenshotAdapter.onSelect.invoke(screenshotAdapter.getSelectedCount());
    }

    /**
     * Photo toggle: after flipping one photo, the group flag is recomputed. It is true only when
     * every photo in the group is selected.
     */
    public static final void bindScreenshot$lambda$7$lambda$6$lambda$3(ScreenPhotoBean screenPhotoBean, CardImagesBinding cardImagesBinding, ScreenshotBean screenshotBean, ScreenshotAdapter screenshotAdapter, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenPhotoBean, "$screenPhotoBean");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardImagesBinding, "$photoBinding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshotBean, "$bean");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshotAdapter, "this$0");
        screenPhotoBean.setSelect(!screenPhotoBean.isSelect());
        cardImagesBinding.ivToolsRight.setSelected(screenPhotoBean.isSelect());
        Collection<ScreenPhotoBean> screenPhotoBean2 = screenshotBean.getScreenPhotoBean();
        boolean allSelected = true;
        // An empty group skips the loop, so it ends up marked as selected.
        boolean hasPhotos = !(screenPhotoBean2 instanceof Collection) || !screenPhotoBean2.isEmpty();
        if (hasPhotos) {
            for (ScreenPhotoBean photo : screenPhotoBean2) {
                if (!photo.isSelect()) {
                    allSelected = false;
                    break;
                }
            }
        }
        screenshotBean.setSelect(allSelected);
        // Rebinds every row, not just this one, so the group's SELECT ALL / UNSELECT ALL title is
        // refreshed too.
        screenshotAdapter.notifyDataSetChanged();
        screenshotAdapter.onSelect.invoke(screenshotAdapter.getSelectedCount());
    }

    /**
     * Adapts a one-argument callback to a boolean predicate. The callback must return a Boolean.
     */
    public static final boolean toBooleanStrict$lambda$0(Function1 callback1, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback1, "$tmp0");
        return ((Boolean) callback1.invoke(obj)).booleanValue();
    }

    public final List<ScreenPhotoBean> getAllPhotos() {
        Iterable iterable = this.screenshots;
        Collection arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList, ((ScreenshotBean) it.next()).getScreenPhotoBean());
        }
        return (List) arrayList;
    }

    /**
     * Selected photos in group order, then photo order within each group. The group flags are not
     * consulted.
     */
    public final List<ScreenPhotoBean> getSelectedPhotos() {
        Iterable iterable = this.screenshots;
        Collection arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Iterable iterable2 = (Iterable) ((ScreenshotBean) it.next()).getScreenPhotoBean();
            Collection arrayList2 = new ArrayList();
            for (Object next : iterable2) {
                if (((ScreenPhotoBean) next).isSelect()) {
                    arrayList2.add(next);
                }
            }
            CollectionsKt.addAll(arrayList, (List) arrayList2);
        }
        return (List) arrayList;
    }

    /**
     * Counts selected photos, not groups. For example, 2 of 3 in one group plus 1 of 1 in another
     * gives 3.
     */
    public final int getSelectedCount() {
        Iterator it = this.screenshots.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            Iterable iterable = (Iterable) ((ScreenshotBean) it.next()).getScreenPhotoBean();
            Collection arrayList = new ArrayList();
            for (Object next : iterable) {
                if (((ScreenPhotoBean) next).isSelect()) {
                    arrayList.add(next);
                }
            }
            i2 += ((List) arrayList).size();
        }
        return i2;
    }

    // True when every photo of every group is selected; groups without photos count as selected.
    public final boolean isAllSelected() {
        ArrayList arrayList = this.screenshots;
        // With no groups at all, this also returns true.
        if ((arrayList instanceof Collection) && arrayList.isEmpty()) {
            return true;
        }
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return true;
            }
            Collection<ScreenPhotoBean> screenPhotoBean = ((ScreenshotBean) it.next()).getScreenPhotoBean();
            boolean allPhotosSelected = true;
            if (!(screenPhotoBean instanceof Collection) || !screenPhotoBean.isEmpty()) {
                Iterator<ScreenPhotoBean> it2 = screenPhotoBean.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (!it2.next().isSelect()) {
                        allPhotosSelected = false;
                        break;
                    }
                }
            }
            if (!allPhotosSelected) {
                return false;
            }
        }
    }

    /**
     * Rebuilds the whole grid on every bind. The click listeners capture this position and this
     * bean at bind time.
     */
    public void bindScreenshot(ViewHolder viewHolder, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        GridTextBinding bind = GridTextBinding.bind(viewHolder.itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        Context context = viewHolder.itemView.getContext();
        ScreenshotBean screenshotBean = (ScreenshotBean) ((List) this.screenshots).get(i2);
        bind.txtEnglish.setText(screenshotBean.isSelect() ? "UNSELECT ALL" : "SELECT ALL");
        bind.txtEnglish.setOnClickListener(view -> bindScreenshot$lambda$2$lambda$1(screenshotBean, this, i2, view));
        bind.txtVietnamese.setText(screenshotBean.getTime());
        // Holders are recycled, so cells from a previously bound group must be cleared before
        // adding this group's.
        bind.gridLayout.removeAllViews();
        Iterator it = screenshotBean.getScreenPhotoBean().iterator();
        while (it.hasNext()) {
            ScreenPhotoBean screenPhotoBean = (ScreenPhotoBean) it.next();
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            GridLayout gridLayout = bind.gridLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gridLayout, "group");
            View view = (View) displayUtils.inflateView(LayoutIds.cardImages, (ViewGroup) gridLayout, false);
            CardImagesBinding bind2 = CardImagesBinding.bind(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind2, "bind(...)");
            Glide.with(context).load(screenPhotoBean.getFile()).centerCrop().into(bind2.ivTools);
            bind2.ivToolsRight.setSelected(screenPhotoBean.isSelect());
            // Tapping the card and tapping its selector toggle the same photo.
            for (View onClickListener : new View[]{bind2.getRoot(), bind2.ivToolsRight}) {
                onClickListener.setOnClickListener(v -> bindScreenshot$lambda$7$lambda$6$lambda$3(screenPhotoBean, bind2, screenshotBean, this, v));
            }
            bind.gridLayout.addView(view);
        }
        // Short groups get invisible cells appended to fill their row of three.
        if (screenshotBean.getScreenPhotoBean().size() < 3) {
            int i3 = 0;
            while (i3 < 3 - screenshotBean.getScreenPhotoBean().size()) {
                DisplayUtils displayUtils2 = DisplayUtils.INSTANCE;
                GridLayout gridLayout2 = bind.gridLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gridLayout2, "group");
                View view2 = (View) displayUtils2.inflateView(LayoutIds.cardImages, (ViewGroup) gridLayout2, false);
                // INVISIBLE (4) keeps the filler cells' space in the grid, unlike GONE.
                view2.setVisibility(4);
                bind.gridLayout.addView(view2);
                i3++;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.screenshots.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        bindScreenshot((ViewHolder) viewHolder, i2);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ViewHolder(DisplayUtils.INSTANCE.inflateView(LayoutIds.gridText, viewGroup, false));
    }

    /**
     * Removes the given photos from every group, then drops any group left with no photos. Group
     * select flags are not recomputed here.
     */
    public final void removeFiles(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "files");
        for (ScreenshotBean screenPhotoBean : this.screenshots) {
            screenPhotoBean.getScreenPhotoBean().removeAll(CollectionsKt.toSet(list));
        }
        this.screenshots.removeIf(screenshot -> toBooleanStrict$lambda$0(EmptyScreenshotFilter.emptyFilter, screenshot));
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents of the adapter's own list. The caller's list object is not kept.
     */
    public final void setScreenshots(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "screenshotBean");
        this.screenshots.clear();
        this.screenshots.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sets both group and photo flags, but does not call onSelect.
     */
    public final void setAllSelected(boolean select) {
        for (ScreenshotBean screenshotBean : this.screenshots) {
            screenshotBean.setSelect(select);
            for (ScreenPhotoBean photo : screenshotBean.getScreenPhotoBean()) {
                photo.setSelect(select);
            }
        }
        notifyDataSetChanged();
    }
}
