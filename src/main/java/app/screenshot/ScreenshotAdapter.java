/*
 * Shows screenshots grouped into rows, each with a select-all header, a time label and a grid of
 * Glide-loaded photo cards, and keeps selection state on the group and photo beans themselves.
 * Tapping a header or a card flips flags, rebinds rows and passes the new total of selected photos
 * to the onSelect callback. The query methods walk the same groups to flatten, filter or count
 * photos, while setScreenshots, removeFiles and setAllSelected change the data and rebind all rows
 * without calling onSelect.
 */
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

import res.LayoutIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.binding.CardImagesBinding;
import app.binding.GridTextBinding;

public final class ScreenshotAdapter extends RecyclerView.Adapter {

    /**
     * Receives the total number of selected photos across all groups after each header or card
     * tap.
     */
    public final Function1 onSelect;
    /**
     * The adapter owns this list, but the beans in it are the caller's, so selection flags set
     * here are visible outside the adapter.
     */
    public ArrayList<ScreenshotBean> screenshots = new ArrayList<>();

    /**
     * Holds no view references; bindScreenshot creates a fresh binding from itemView on every
     * bind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public ScreenshotAdapter(Function1<? super Integer, kotlin.Unit> selectCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectCallback, "select");
        this.onSelect = selectCallback;
    }

    /**
     * Group toggle: flips the group flag and copies the flag onto every photo in the group. Only this
     * row is rebound.
     */
    public static final void onGroupToggle(ScreenshotBean screenshotBean, ScreenshotAdapter screenshotAdapter, int groupPosition, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshotBean, "$bean");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshotAdapter, "this$0");
        screenshotBean.setSelect(true ^ screenshotBean.isSelect());
        // Each photo takes the new group flag, e.g. an unselected group with 2 of 5 photos
        // selected becomes selected with all 5 selected, raising the count by 3.
        for (ScreenPhotoBean photoBean : screenshotBean.getScreenPhotoBean()) {
            photoBean.setSelect(screenshotBean.isSelect());
        }
        screenshotAdapter.notifyItemChanged(groupPosition);
        // The count is recomputed over every group, not just the tapped one.
        screenshotAdapter.onSelect.invoke(screenshotAdapter.getSelectedCount());
    }

    public static final void onPhotoToggle(ScreenPhotoBean photoBean, CardImagesBinding cardImagesBinding, ScreenshotBean screenshotBean, ScreenshotAdapter screenshotAdapter, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoBean, "$screenPhotoBean");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardImagesBinding, "$photoBinding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshotBean, "$bean");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenshotAdapter, "this$0");
        photoBean.setSelect(!photoBean.isSelect());
        // Updates the tapped card's checkmark at once; the full rebind below redraws it again from
        // the same flag.
        cardImagesBinding.ivToolsRight.setSelected(photoBean.isSelect());
        Collection<ScreenPhotoBean> groupPhotos = screenshotBean.getScreenPhotoBean();
        boolean allSelected = true;
        // An empty group skips the loop, so the group ends up marked as selected.
        boolean hasPhotos = !(groupPhotos instanceof Collection) || !groupPhotos.isEmpty();
        if (hasPhotos) {
            for (ScreenPhotoBean photo : groupPhotos) {
                if (!photo.isSelect()) {
                    allSelected = false;
                    break;
                }
            }
        }
        // The group flag follows its photos: in a group of 3 with 2 selected, selecting the third
        // sets it true and the header reads UNSELECT ALL, and deselecting any photo sets it false
        // again.
        screenshotBean.setSelect(allSelected);
        // Every row is rebound rather than just this one, which also refreshes the header label.
        screenshotAdapter.notifyDataSetChanged();
        screenshotAdapter.onSelect.invoke(screenshotAdapter.getSelectedCount());
    }

    /**
     * Adapts a Kotlin Function1 to a boolean test for removeIf by unboxing its Boolean result; a
     * null result would throw on unboxing.
     */
    public static final boolean testCondition(Function1 condition, Object item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(condition, "$tmp0");
        return ((Boolean) condition.invoke(item)).booleanValue();
    }

    /**
     * Flattens all groups' photos into a new list in group order, then photo order within each
     * group.
     */
    public final List<ScreenPhotoBean> getAllPhotos() {
        Iterable screenshotGroups = this.screenshots;
        Collection allPhotos = new ArrayList();
        Iterator groupIterator = screenshotGroups.iterator();
        while (groupIterator.hasNext()) {
            CollectionsKt.addAll(allPhotos, ((ScreenshotBean) groupIterator.next()).getScreenPhotoBean());
        }
        return (List) allPhotos;
    }

    /**
     * Same order as getAllPhotos, keeping only photos whose flag is set; group flags are not
     * consulted.
     */
    public final List<ScreenPhotoBean> getSelectedPhotos() {
        Iterable screenshotGroups = this.screenshots;
        Collection selectedPhotos = new ArrayList();
        Iterator groupIterator = screenshotGroups.iterator();
        while (groupIterator.hasNext()) {
            Iterable groupPhotos = (Iterable) ((ScreenshotBean) groupIterator.next()).getScreenPhotoBean();
            Collection groupSelected = new ArrayList();
            for (Object next : groupPhotos) {
                if (((ScreenPhotoBean) next).isSelect()) {
                    groupSelected.add(next);
                }
            }
            CollectionsKt.addAll(selectedPhotos, (List) groupSelected);
        }
        return (List) selectedPhotos;
    }

    /**
     * Sums selected photos per group, e.g. groups [selected, unselected] and [selected] give 2.
     */
    public final int getSelectedCount() {
        Iterator groupIterator = this.screenshots.iterator();
        int selectedCount = 0;
        while (groupIterator.hasNext()) {
            Iterable groupPhotos = (Iterable) ((ScreenshotBean) groupIterator.next()).getScreenPhotoBean();
            Collection groupSelected = new ArrayList();
            for (Object next : groupPhotos) {
                if (((ScreenPhotoBean) next).isSelect()) {
                    groupSelected.add(next);
                }
            }
            selectedCount += ((List) groupSelected).size();
        }
        return selectedCount;
    }

    // True when every photo of every group is selected; groups without photos count as selected.
    public final boolean isAllSelected() {
        ArrayList screenshotGroups = this.screenshots;
        // With no groups at all this reports true.
        if ((screenshotGroups instanceof Collection) && screenshotGroups.isEmpty()) {
            return true;
        }
        Iterator groupIterator = screenshotGroups.iterator();
        while (true) {
            if (!groupIterator.hasNext()) {
                return true;
            }
            Collection<ScreenPhotoBean> groupPhotos = ((ScreenshotBean) groupIterator.next()).getScreenPhotoBean();
            boolean allPhotosSelected = true;
            if (!(groupPhotos instanceof Collection) || !groupPhotos.isEmpty()) {
                Iterator<ScreenPhotoBean> photoIterator = groupPhotos.iterator();
                while (true) {
                    if (!photoIterator.hasNext()) {
                        break;
                    } else if (!photoIterator.next().isSelect()) {
                        allPhotosSelected = false;
                        break;
                    }
                }
            }
            // The first group holding an unselected photo ends the scan with false.
            if (!allPhotosSelected) {
                return false;
            }
        }
    }

    /**
     * Rebuilds the whole row from the group at groupPosition: header text and listener, time
     * label, one card per photo, then filler cells.
     */
    public void bindScreenshot(ViewHolder viewHolder, int groupPosition) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        GridTextBinding bind = GridTextBinding.bind(viewHolder.itemView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        Context context = viewHolder.itemView.getContext();
        ScreenshotBean screenshotBean = this.screenshots.get(groupPosition);
        bind.txtEnglish.setText(screenshotBean.isSelect() ? "UNSELECT ALL" : "SELECT ALL");
        bind.txtEnglish.setOnClickListener(view -> onGroupToggle(screenshotBean, this, groupPosition, view));
        bind.txtVietnamese.setText(screenshotBean.getTime());
        // Recycled rows still hold the previous group's cards, which would pile up without this
        // clear.
        bind.gridLayout.removeAllViews();
        Iterator photoIterator = screenshotBean.getScreenPhotoBean().iterator();
        while (photoIterator.hasNext()) {
            ScreenPhotoBean photoBean = (ScreenPhotoBean) photoIterator.next();
            GridLayout cardGrid = bind.gridLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardGrid, "group");
            // Inflated without attaching so it can be bound before being added to the grid below.
            View view = DisplayUtils.inflateView(LayoutIds.cardImages, cardGrid, false);
            CardImagesBinding cardBinding = CardImagesBinding.bind(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardBinding, "bind(...)");
            // Glide loads the photo's file, center-cropped, into the card image, with the load
            // tied to the row's context.
            Glide.with(context).load(photoBean.getFile()).centerCrop().into(cardBinding.ivTools);
            cardBinding.ivToolsRight.setSelected(photoBean.isSelect());
            // Tapping either the card body or its checkmark toggles the same photo.
            for (View target : new View[]{cardBinding.getRoot(), cardBinding.ivToolsRight}) {
                target.setOnClickListener(v -> onPhotoToggle(photoBean, cardBinding, screenshotBean, this, v));
            }
            bind.gridLayout.addView(view);
        }
        // Short groups get invisible cells appended to fill their row of three.
        if (screenshotBean.getScreenPhotoBean().size() < 3) {
            int fillerCount = 0;
            // One photo gets two fillers and two photos get one; groups of three or more get none.
            while (fillerCount < 3 - screenshotBean.getScreenPhotoBean().size()) {
                GridLayout cardGrid = bind.gridLayout;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardGrid, "group");
                View fillerView = DisplayUtils.inflateView(LayoutIds.cardImages, cardGrid, false);
                // INVISIBLE keeps the filler cells' space in the grid, unlike GONE.
                fillerView.setVisibility(View.INVISIBLE);
                bind.gridLayout.addView(fillerView);
                fillerCount++;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per group, not per photo.
        return this.screenshots.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition) {
        bindScreenshot((ViewHolder) viewHolder, groupPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // There is one row layout, so viewType is ignored.
        return new ViewHolder(DisplayUtils.INSTANCE.inflateView(LayoutIds.gridText, viewGroup, false));
    }

    /**
     * Photos are matched against the given files by the beans' equality, and groups left empty,
     * including ones already empty, are dropped. Group select flags are not recomputed and
     * onSelect is not called, so a caller showing the count must refresh it.
     */
    public final void removeFiles(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "files");
        for (ScreenshotBean screenshotGroup : this.screenshots) {
            screenshotGroup.getScreenPhotoBean().removeAll(CollectionsKt.toSet(list));
        }
        // Uses the shared emptyFilter instance to test each group for an empty photo list.
        this.screenshots.removeIf(screenshot -> testCondition(EmptyScreenshotFilter.emptyFilter, screenshot));
        notifyDataSetChanged();
    }

    /**
     * Copies the given groups into the adapter's own list, so later changes to the caller's list
     * do not affect the adapter; existing selection flags are kept as they are.
     */
    public final void setScreenshots(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "screenshotBean");
        this.screenshots.clear();
        this.screenshots.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Sets the group flag and every photo flag alike, so getSelectedCount afterwards is either
     * zero or the total photo count; onSelect is not notified.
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
