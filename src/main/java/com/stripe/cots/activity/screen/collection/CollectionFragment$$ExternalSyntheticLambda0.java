/*
 * Routes a view click to one of three static CollectionFragment handlers, chosen by the id fixed
 * at construction: 0 and 1 pick their own handler and any other id falls to the third. The
 * fragment stored at construction is passed to each handler along with the clicked view.
 */
package com.stripe.cots.activity.screen.collection;

import android.view.View;

public final /* synthetic */ class CollectionFragment$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CollectionFragment f$0;

    public /* synthetic */ CollectionFragment$$ExternalSyntheticLambda0(CollectionFragment collectionFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = collectionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                CollectionFragment.$r8$lambda$l7T8jw_wdsKNm46rZ_4Djmt_UqI(this.f$0, view);
                return;
            case 1:
                CollectionFragment.$r8$lambda$zLl_Cs8TBlFJSQM2syzT_wUQfYk(this.f$0, view);
                return;
            default:
                CollectionFragment.$r8$lambda$BbD7vXW78cZ8zKAgX1km3e5uLnQ(this.f$0, view);
                return;
        }
    }
}
