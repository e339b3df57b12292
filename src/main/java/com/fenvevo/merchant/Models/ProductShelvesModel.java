/*
 * Keeps the merchant's in-memory list of shelves and turns shelf creation, deletion, renaming and
 * product removal into RPC actions posted through rpcManager. Each action_ method checks its
 * arguments, then either posts an action paired with one of the inner handlers or calls
 * RpcEventProgressHelper.finish at once, so the caller's progress handler is closed either way.
 * When the server answers, the handler's onSuccess edits mShelves or a shelf's products and keeps
 * ProductsModel's cache in step. It then posts a ShelvesEditedEvent or RemoveProductEvent on the
 * CoreState bus. A rename is applied locally before sending and reverted in onError.
 */
package com.fenvevo.merchant.Models;

import android.app.Dialog;

import com.fenvevo.android.logging.Log;
import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Network.rpcActions.rpcActionCreateShelf;
import com.fenvevo.merchant.Network.rpcActions.rpcActionDeleteProduct;
import com.fenvevo.merchant.Network.rpcActions.rpcActionDeleteShelf;
import com.fenvevo.merchant.Network.rpcActions.rpcActionUpdateShelf;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventCreateShelf;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventDeleteProduct;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventDeleteShelf;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventUpdateShelf;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.events.CatalogOperationErrorEvent;
import com.fenvevo.merchant.events.RemoveProductEvent;
import com.fenvevo.merchant.events.ShelvesEditedEvent;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;
import com.fenvevo.merchant.jsonRpcUtilities.jsonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class ProductShelvesModel {

    /**
     * Handles the create-shelf reply: on success the shelf object built from the server result is
     * appended to mShelves and filled with the result's products array. Failures are only logged
     * and change nothing locally.
     */
    public class CreateShelfHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventCreateShelf> {

        public CreateShelfHandler(RpcEventProgressHelper.RpcEventHandler externalHandler) {
            super(externalHandler);
        }

        @Override
        public void onError(rpcEvent event) {
            Log.w("CreateShelfHandler.onError: " + event.getPrintableErrorMessage());
        }

        @Override
        public void onSuccess(rpcEventCreateShelf event) {
            kcShelf shelf = event.getSelf();
            shelf.getId();
            mShelves.add(shelf);

            shelf.loadProducts(jsonUtil.getArrayObject(event.getResultObject(), "products"));
            // Re-sorting after the append puts the new shelf at its order/name/id position instead
            // of the end, so later getEntity and getTitles positions follow sortShelves' ordering.
            sortShelves();
            CoreState.getBus().f(new ShelvesEditedEvent());
        }
    }

    /**
     * Carries the id of the shelf being deleted, because the reply is matched back to the local
     * list by id, not by position.
     */
    public class DeleteShelfHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventDeleteShelf> {
        public DeleteShelfHandler(int shelfId, RpcEventProgressHelper.RpcEventHandler externalHandler) {
            super(externalHandler);
            mShelfId = shelfId;
        }

        public final int mShelfId;

        @Override
        public void onError(rpcEvent event) {
            Log.w("DeleteShelfHandler.onError: " + event.getPrintableErrorMessage());
        }

        @Override
        public void onSuccess(rpcEventDeleteShelf event) {
            int pos = getPosFromId(mShelfId);
            new StringBuilder("Removing mShelfId: ").append(mShelfId).append(" from pos: ").append(pos);
            // pos is -1 when the shelf is no longer in mShelves; the list removal is skipped, but
            // the product cache is still purged and listeners are still notified.
            if (pos >= 0) {
                mShelves.remove(pos);
            }
            // Drops every cached product whose shelf id equals the deleted one, so ProductsModel
            // no longer holds products of this shelf.
            ProductsModel.Instance().shelfRemoved(mShelfId);
            CoreState.getBus().f(new ShelvesEditedEvent());
        }
    }

    /**
     * Holds the product object itself rather than an id, since success is applied by asking that
     * product's own shelf to remove it; it closes a Dialog instead of an external handler.
     */
    public class RemoveProductHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventDeleteProduct> {
        public final kcProduct mProduct;

        public RemoveProductHandler(kcProduct product, Dialog progressDialog) {
            super(progressDialog);
            mProduct = product;
        }

        @Override
        public void onError(rpcEvent event) {
            Log.e("RemoveProductHandler.onEvent - Product remove failed " + mProduct.toJson().toString());
            CoreState.getBus().f(new CatalogOperationErrorEvent(event));
        }

        @Override
        public void onSuccess(rpcEventDeleteProduct event) {
            // The cache removal and RemoveProductEvent happen only when the shelf actually held
            // the product; if removeProduct returns false nothing else changes.
            if (mProduct.getShelf().removeProduct(mProduct)) {
                ProductsModel.Instance().removeFromCache(mProduct);
                CoreState.getBus().f(new RemoveProductEvent());
            }
        }
    }

    /**
     * Remembers the name the shelf had before action_renameShelf overwrote it locally, so a
     * rejected request can put it back.
     */
    public class RenameShelfHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventUpdateShelf> {
        public final int mShelfId;
        public final String mOldName;

        public RenameShelfHandler(int shelfId, String oldName,
                RpcEventProgressHelper.RpcEventHandler externalHandler) {
            super(externalHandler);
            mShelfId = shelfId;
            mOldName = oldName;
        }

        @Override
        public void onError(rpcEvent event) {
            // - try to revert name.
            kcShelf shelf = getShelf(mShelfId);
            // If the shelf is gone from mShelves by the time the error arrives, getShelf returns
            // null and the revert is skipped; no event is posted on error.
            if (shelf != null) {
                shelf.setName(mOldName);
            }
        }

        @Override
        public void onSuccess(rpcEventUpdateShelf event) {
            kcShelf shelf = getShelf(mShelfId);
            if (shelf != null) {
                // Replaces the shelf's fields with the server's copy from the result object, so
                // the local name ends up as the server stored it.
                shelf.fromJson(event.getResultObject());
            }
            CoreState.getBus().f(new ShelvesEditedEvent());
        }
    }

    /**
     * Returns true only when a request was posted; a null or empty name posts nothing and finishes
     * externalHandler immediately with null.
     */
    public final boolean action_createShelf(String shelfName, RpcEventProgressHelper.RpcEventHandler externalHandler) {
        boolean shelfCreationOk = (shelfName != null && !shelfName.isEmpty());
        if (shelfCreationOk)
            rpcManager.Instance().postAction(new rpcActionCreateShelf(shelfName), true, null, new CreateShelfHandler(externalHandler));
        else
            RpcEventProgressHelper.finish(externalHandler, null);
        return shelfCreationOk;
    }

    public final boolean action_deleteShelf(int shelfId, RpcEventProgressHelper.RpcEventHandler externalHandler) {
        // - the shelf gets deleted on server side.

        boolean deletionOk = (shelfId != 0);
        // Shelf id 0 is treated as no shelf and rejected like an empty name.
        if (deletionOk)
            rpcManager.Instance().postAction(new rpcActionDeleteShelf(shelfId), true, null, new DeleteShelfHandler(shelfId, externalHandler));
        else
            RpcEventProgressHelper.finish(externalHandler, null);
        return deletionOk;
    }

    public final boolean action_removeProduct(kcProduct product, Dialog progressDialog ) {
        // A product without a shelf is rejected because RemoveProductHandler.onSuccess calls
        // getShelf() to remove it; this path uses the Dialog form of finish.
        boolean sendingData = (product != null &&  product.getShelf() != null);
        if (sendingData)
            rpcManager.Instance().postAction(new rpcActionDeleteProduct(product), true, null, new RemoveProductHandler(product, progressDialog));
        else
            RpcEventProgressHelper.finish(progressDialog, null);
        return sendingData;
    }

    /**
     * The new name is set on the local shelf before posting so the update action carries it;
     * example: renaming shelf 7 from "Drinks" to "Beverages" shows "Beverages" at once and onError
     * restores "Drinks". Zero id, null or empty name and unknown id all end in one finish call and
     * false.
     */
    public final boolean action_renameShelf(int shelfId, String shelfName, RpcEventProgressHelper.RpcEventHandler externalHandler) {
        boolean renameSendingOk = ( shelfId != 0 && shelfName != null && !shelfName.isEmpty() );
        kcShelf shelf = null;
        if ( renameSendingOk ) {
            shelf = getShelf(shelfId);
            renameSendingOk = (shelf != null);
            if (renameSendingOk) {
                String oldName = shelf.getName();
                shelf.setName(shelfName);
                rpcManager.Instance().postAction(new rpcActionUpdateShelf(shelf), true, null, new RenameShelfHandler(shelfId, oldName, externalHandler));
            }
        }

        if (!renameSendingOk)
            RpcEventProgressHelper.finish(externalHandler, null);

        return renameSendingOk;
    }

    /**
     * Returns the live list, so callers' changes alter the model directly.
     */
    public final ArrayList<kcShelf> getEntities() {
        return mShelves;
    }

    public final kcShelf getEntity(int pos) {
        // Out-of-range positions, including negatives, yield null instead of throwing.
        kcShelf result = (pos >= 0 && pos < mShelves.size()) ? mShelves.get(pos) : null;
        return result;
    }

    public final int getPosFromId(int id) {
        int pos = -1;
        int size = mShelves.size();
        // Scans from the end backwards and stops at the first match, so with duplicate ids the
        // last one wins; null entries are skipped and -1 means not found. Example: ids [3, 5, 5]
        // searched for 5: size becomes 2, that shelf matches, result 2.
        while (pos < 0 && --size >= 0) {
            kcShelf shelf = mShelves.get(size);
            if (shelf != null && shelf.getId() == id)
                pos = size;
        }
        return pos;
    }

    public final kcShelf getShelf(int shelfId) {
        int pos = getPosFromId(shelfId);
        kcShelf result = (pos >= 0) ? mShelves.get(pos) : null;
        return result;
    }

    public final int getShelfCount() {
        return mShelves.size();
    }

    public final String[] getTitles() {
        return getTitles(null);
    }

    /**
     * Replaces the list reference without sorting it; call sortShelves afterwards to restore the
     * order/name/id ordering.
     */
    public final void setShelves(ArrayList<kcShelf> shelves) {
        mShelves = shelves;
    }

    /**
     * Orders ascending by getOrder, then by name ignoring case, then by id. Example: two shelves
     * with order 1 named "b" and "A" sort as "A", "b"; same order and name fall back to the
     * smaller id first.
     */
    public final void sortShelves() {
        Collections.sort(mShelves, new Comparator<kcShelf>() {
            @Override
            public int compare(kcShelf lhs, kcShelf rhs) {
                int difference = lhs.getOrder() - rhs.getOrder();
                if ( difference == 0 ) {
                    // - in case of same order in two shelves, sorts alphabetically.
                    difference = lhs.getName().compareToIgnoreCase(rhs.getName());
                    if ( difference == 0 ) {
                        // - falls back to the id.
                        difference = lhs.getId() - rhs.getId();
                    }
                }
                return difference;
            }
        });
    }

    public final String[] getTitles(String allTitle) {
        boolean addAllProductsItem = (allTitle != null && !allTitle.isEmpty());
        // The array is sized from the full list plus one slot for allTitle, so shelf index i maps
        // to title index i + 1 when allTitle is used. Example: allTitle "All" with two shelves
        // gives ["All", name0, name1]; a null or empty allTitle gives just the names.
        String[] shelfTitles = new String[mShelves.size() + (addAllProductsItem ? 1 : 0)];
        int shelfPos = 0;
        if (addAllProductsItem) {
            shelfTitles[shelfPos] = allTitle;
            shelfPos++;
        }
        // Null shelves are skipped without shrinking the array, so their slots remain null at the
        // end.
        for (kcShelf shelf : mShelves)
            if (shelf != null) {
                shelfTitles[shelfPos] = shelf.getName();
                shelfPos++;
            }
        return shelfTitles;
    }

    /**
     * Shared by every handler and lookup above; it is public and handed out by getEntities, and no
     * method here copies it.
     */
    public ArrayList<kcShelf> mShelves = new ArrayList<>();

}
