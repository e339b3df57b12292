/*
 * Caches products by id in the map inherited from EntitiesContainer, reached through the singleton
 * Instance(), and sends product create, update and picture requests through rpcManager. Each
 * action_ method posts an RPC action paired with an inner handler. On success the handler updates
 * the cached kcProduct from the server result, moves it between shelves when its shelf changed,
 * and posts a ProductEditedEvent on the CoreState bus; failures post a CatalogOperationErrorEvent.
 * ProductShelvesModel calls removeFromCache and shelfRemoved to keep this cache in step with
 * deletions, while price edits are applied locally with no request.
 */
package com.fenvevo.merchant.Models;

import android.graphics.Bitmap;

import com.fenvevo.merchant.CoreState;
import com.fenvevo.merchant.Network.rpcActions.rpcActionAddProductPicture;
import com.fenvevo.merchant.Network.rpcActions.rpcActionCreateProduct;
import com.fenvevo.merchant.Network.rpcActions.rpcActionUpdateProduct;
import com.fenvevo.merchant.Network.rpcEvents.rpcEvent;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventAddProductPicture;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventCreateProduct;
import com.fenvevo.merchant.Network.rpcEvents.rpcEventUpdateProduct;
import com.fenvevo.merchant.Network.rpcManager;
import com.fenvevo.merchant.events.CatalogOperationErrorEvent;
import com.fenvevo.merchant.events.ProductEditedEvent;
import com.fenvevo.merchant.helpers.RpcEventProgressHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ProductsModel extends EntitiesContainer<kcProduct> {
    /**
     * Instance() creates this on its first call and returns the same object afterwards.
     */
    public static ProductsModel sInstance = null;

    public static ProductsModel Instance() {
        if (sInstance == null)
            sInstance = new ProductsModel();
        return sInstance;
    }

    @Override
    public final void addEntity(kcProduct entity) {
        new StringBuilder("addEntity: ").append(entity.getId());
        super.addEntity(entity);
    }

    @Override
    public final void removeEntity(kcProduct entity) {
        new StringBuilder("removeEntity: ").append(entity.getId());
        super.removeEntity(entity);
    }

    /**
     * Removes the id key straight from mEntities rather than through removeEntity; returns false
     * for a null product or an id that is not cached.
     */
    public final boolean removeFromCache(kcProduct product) {
        boolean productRemoved = (product != null && mEntities.containsKey(product.getId()));
        if (productRemoved)
            mEntities.remove(product.getId());
        new StringBuilder("removeFromCache: ").append(product != null ? Integer.valueOf(product.getId()) : null)
                .append(" success: ").append(productRemoved);
        return productRemoved;
    }

    public final void shelfRemoved(int shelfId) {
        // Matches are collected first and removed in a second loop, because removing from
        // mEntities while iterating its entrySet would throw ConcurrentModificationException.
        ArrayList<kcProduct> productsToRemove = new ArrayList<>();
        for (Map.Entry<Integer, kcProduct> entry : mEntities.entrySet()) {
            kcProduct product = entry.getValue();
            boolean addToRemoveList = (product != null && product.getShelfId() == shelfId);
            if (addToRemoveList)
                productsToRemove.add(product);
        }
        for (kcProduct product: productsToRemove)
            removeFromCache(product);
        productsToRemove.clear();
    }

    /**
     * Extends the raw ResponseProgressHandler type, so onSuccess receives a plain rpcEvent and
     * casts it to rpcEventAddProductPicture.
     */
    public class AddPictureHandler extends RpcEventProgressHelper.ResponseProgressHandler {

        public AddPictureHandler(int productId, RpcEventProgressHelper.RpcEventHandler externalHandler) {
            super(externalHandler);
            mProductId = productId;
        }

        @Override
        public void onError(rpcEvent event) {
            CoreState.getBus().f(new CatalogOperationErrorEvent(event));
        }

        @Override
        public void onSuccess(rpcEvent event) {
            rpcEventAddProductPicture pictureEvent = (rpcEventAddProductPicture) event;
            // Looks the product up by the id captured when the request was posted; only the image
            // URL of the returned product is copied onto the cached one.
            kcProduct product = (kcProduct) Instance().getEntity(mProductId);
            product.setImageUrl(((kcProduct) pictureEvent.getSelf()).getImageUrl());
            ProductEditedEvent eventProductEdited = new ProductEditedEvent();
            CoreState.getBus().f(eventProductEdited);
        }

        public int mProductId;
    }

    /**
     * Captures the product's id at send time, because the server's reply may carry a different id
     * for the same product.
     */
    public class CreateProductHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventCreateProduct> {
        public CreateProductHandler(kcProduct newProduct, RpcEventProgressHelper.RpcEventHandler externalHandler) {
            super(externalHandler);
            mProductId = newProduct.getId();
        }

        public final int mProductId;

        @Override
        public void onError(rpcEvent event) {
            CoreState.getBus().f(new CatalogOperationErrorEvent(event));
        }

        @Override
        public void onSuccess(rpcEventCreateProduct event) {
            kcProduct product = event.getSelf();
            new StringBuilder("CreateProductHandler.onSuccess: ").append(product.getId());

            kcProduct oldProduct = ProductsModel.this.getEntity(mProductId);
            // The lookup uses the id from before the reply; if that product is not cached, nothing
            // is updated and no event is posted. Order matters: the entry is removed while still
            // keyed by the old id, then fromJson copies the server's fields including any new id,
            // then addEntity stores it again. Example: a product sent with a temporary id that
            // comes back as 42 ends up cached under 42 only.
            if (oldProduct != null) {
                // - removing in case it is cached.
                ProductsModel.this.removeEntity(oldProduct);
                // - updating the old product with new options.
                oldProduct.fromJson(product.toJson());
                // - re-adding to cache with the new ID.
                ProductsModel.this.addEntity(oldProduct);
                // - adding to shelf again, in case the Id changes.
                kcShelf shelf = oldProduct.getShelf();
                // The product is added to its shelf again after its id may have changed.
                shelf.addProduct(oldProduct);
                ProductEditedEvent eventProductEdited = new ProductEditedEvent();
                CoreState.getBus().f(eventProductEdited);
            }
        }
    }

    /**
     * Keeps the product id, the shelf id from before the edit (0 means no shelf change to track)
     * and the UserModel whose shelves model is used to detach the product from its old shelf.
     */
    public class UpdateProductHandler extends RpcEventProgressHelper.ResponseProgressHandler<rpcEventUpdateProduct> {

        public UpdateProductHandler(kcProduct product, RpcEventProgressHelper.RpcEventHandler externalHandler, int oldShelf, UserModel userModel) {
            super(externalHandler);
            mId = product.getId();
            mOldShelfId = oldShelf;
            mUserModel = userModel;
        }

        @Override
        public void onError(rpcEvent event) {
            kcProduct product = ProductsModel.this.getEntity(mId);
            // Only the shelf id is restored here, and only when an old shelf id was given and the
            // product is still cached.
            if (product != null && mOldShelfId != 0) {
                // - server didn't accept the update, restores old shelf
                product.setShelfId(mOldShelfId);
            }
            CoreState.getBus().f(new CatalogOperationErrorEvent(event));
        }

        @Override
        public void onSuccess(rpcEventUpdateProduct updateProductEvent) {
            new StringBuilder("UpdateProductHandler.onSuccess: ").append(mId);

            kcProduct product = ProductsModel.this.getEntity(mId);
            if (product != null) {
                // fromJson replaces the product's fields, shelf id included, with the server's
                // result, so the comparison below sees the shelf the server accepted. Example: old
                // shelf 3 and a result with shelf 8 removes the product from shelf 3 and adds it
                // to shelf 8; a result still on shelf 3 moves nothing.
                product.fromJson(updateProductEvent.getResultObject());
                // - apply the new shelf too.
                if (mOldShelfId != 0 && mOldShelfId != product.getShelfId()) {
                    // - removing from old shelf.
                    kcShelf oldShelf = mUserModel.getShelvesModel().getShelf(mOldShelfId);
                    // If the old shelf is no longer in the shelves model, the removal is skipped
                    // but the product is still added to its new shelf.
                    if (oldShelf != null)
                        oldShelf.removeProduct(product);
                    // - putting in new one.
                    product.getShelf().addProduct(product);
                    new StringBuilder("Moved the product to shelf: ").append(product.getShelf().getName());
                }
            }

            // Posted even when the product was not found in the cache.
            ProductEditedEvent eventProductEdited = new ProductEditedEvent();
            CoreState.getBus().f(eventProductEdited);
        }

        public final int mId;
        public final int mOldShelfId;
        public final UserModel mUserModel;
    }

    public final boolean action_createProduct(kcProduct newProduct, int shelfId, RpcEventProgressHelper.RpcEventHandler externalHandler) {
        // Only products flagged as new, with a positive shelf id, are sent; on false nothing is
        // posted and externalHandler is not finished here.
        boolean sendingData = (newProduct != null && newProduct.isNewProduct() && shelfId > 0);
        if (sendingData) {
            new StringBuilder("action_createProduct() productId = ").append(newProduct.getId()).append(", shelf = ")
                    .append(newProduct.getShelf());
            rpcManager.Instance().postAction( new rpcActionCreateProduct(shelfId, newProduct), true, null, new CreateProductHandler(newProduct, externalHandler) );
        }
        return sendingData;
    }

    public final boolean action_updateProduct(kcProduct product, int oldShelf, UserModel userModel, RpcEventProgressHelper.RpcEventHandler externalHandler) {
        // oldShelf is the shelf id before the local edit, handed to the handler for the move on
        // success or the rollback on error; a null product returns false without finishing
        // externalHandler.
        boolean sendingData = (product != null);
        if (sendingData) {
            new StringBuilder("action_updateProduct() productId = ").append(product.getId()).append(", shelf = ")
                    .append(product.getShelf());
            rpcManager.Instance().postAction( new rpcActionUpdateProduct(product), true, null, new UpdateProductHandler(product, externalHandler, oldShelf, userModel) );
        }
        return sendingData;
    }

    /**
     * Changes the cached product's prices locally only; true means the product is cached, the
     * price is non-null and product.addPrice accepted it.
     */
    public final boolean action_addPrice(int productId, kcPrice newPrice) {
        kcProduct product = getEntity(productId);
        boolean addPriceResult = (product != null && newPrice != null);
        if (addPriceResult) {
            addPriceResult = product.addPrice(newPrice);
            if (addPriceResult == true)
                new StringBuilder("action_addPrice() productId = ").append(productId).append(", kcPrice = ")
                        .append(newPrice.getId()).append(" (").append(newPrice).append(")");
        }
        return addPriceResult;
    }

    /**
     * Local-only counterpart of action_addPrice; true only when product.removePrice reports a
     * removal.
     */
    public final boolean action_removePrice(int productId, kcPrice oldPrice) {
        kcProduct product = getEntity(productId);
        boolean removePriceResult = (product != null && oldPrice != null);
        if (removePriceResult) {
            removePriceResult = product.removePrice(oldPrice);
            if (removePriceResult == true)
                new StringBuilder("action_removePrice() productId = ").append(productId).append(", kcPrice = ")
                        .append(oldPrice.getId()).append(" (").append(oldPrice).append(")");
        }
        return removePriceResult;
    }

    public final boolean action_addProductPicture(int productId, Bitmap bitmap, RpcEventProgressHelper.RpcEventHandler externalHandler) {
        // Product id 0 or a null bitmap posts nothing, finishes externalHandler immediately and
        // returns false.
        boolean sendingOk = (productId != 0 && bitmap != null);
        if (sendingOk) {
            rpcActionAddProductPicture rpcAction = new rpcActionAddProductPicture(productId, bitmap);
            rpcManager.Instance().postAction(rpcAction, true, null, new AddPictureHandler(productId, externalHandler));
        } else {
            RpcEventProgressHelper.finish(externalHandler, null);
        }
        return sendingOk;
    }

    public final kcProduct getProduct(int i) {
        // getEntities returns a map, so i is used as a product id key, not a list position; an
        // unknown id gives null.
        return getEntities().get(i);
    }

    /**
     * Returns true as soon as any cached product's VAT id matches vat's id; a null map or a null
     * VAT id gives false.
     */
    public final boolean isVatInUse(VatRate vat) {
        HashMap<Integer, kcProduct> map = getEntities();
        if (mEntities == null) {
            return false;
        }
        Integer id = vat.getId();
        if (id == null) {
            return false;
        }
        for (Map.Entry<Integer, kcProduct> product : map.entrySet()) {
            if (product.getValue().getVatId() == id) {
                return true;
            }
        }
        return false;
    }

}
