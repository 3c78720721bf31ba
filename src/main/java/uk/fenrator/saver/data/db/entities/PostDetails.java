/*
 * Bundles a post with its optional owner and its list of media so the group can be passed as one
 * Parcelable. The post is required. The owner may be null, which the parcel form records with a
 * presence flag, and the media list is written as a count followed by each item. createFromParcel
 * rebuilds the parts in that same order by delegating to the Post, Owner and Media creators.
 */
package uk.fenrator.saver.data.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.data.ParcelableListHelper;

public final class PostDetails implements Parcelable {
    public final Post post;
    /**
     * owner and mediaItems are not final, so reassigning them changes equals and hashCode; an
     * instance held in a hash-based collection should not be changed that way.
     */
    public Owner owner;
    public List<Media> mediaItems;

    public PostDetails(Post post, Owner owner, List<Media> mediaItems) {
        Intrinsics.checkNotNullParameter(post, "post");
        this.post = post;
        this.owner = owner;
        this.mediaItems = mediaItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PostDetails)) {
            return false;
        }
        PostDetails postDetails = (PostDetails) obj;
        if (!Intrinsics.areEqual(this.post, postDetails.post)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, postDetails.owner)) {
            return false;
        }
        return Intrinsics.areEqual(this.mediaItems, postDetails.mediaItems);
    }

    @Override
    public int hashCode() {
        int hashCode = this.post.hashCode() * 31;
        Owner owner = this.owner;
        return ((hashCode + (owner != null ? owner.hashCode() : 0)) * 31) + this.mediaItems.hashCode();
    }

    @Override
    public String toString() {
        return "PostDetails(post=" + this.post + ", owner=" + this.owner + ", mediaItems=" + this.mediaItems + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.post.writeToParcel(parcel, flags);
        Owner owner = this.owner;
        // A leading 0 or 1 marks whether an owner follows, so the reader knows whether to call
        // Owner.CREATOR or leave owner null.
        if (owner == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            owner.writeToParcel(parcel, flags);
        }
        List<Media> list = this.mediaItems;
        // The count comes first so the reader knows exactly how many items to read; an empty list
        // writes just 0.
        parcel.writeInt(list.size());
        for (Media media : list) {
            media.writeToParcel(parcel, flags);
        }
    }

    public static final Creator<PostDetails> CREATOR = new Creator<PostDetails>() {
        @Override
        public PostDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Post post = Post.CREATOR.createFromParcel(parcel);
            Owner owner = parcel.readInt() == 0 ? null : Owner.CREATOR.createFromParcel(parcel);
            int size = parcel.readInt();
            // Presized to the count written by writeToParcel; with a count of 0 no items are read
            // and the list stays empty.
            ArrayList<Media> mediaItems = new ArrayList<>(size);
            // each step reads one media item into the list and advances the counter
            for (int i = 0; i != size; i = ParcelableListHelper.addFromParcel(Media.CREATOR, parcel, mediaItems, i, 1)) {
            }
            return new PostDetails(post, owner, mediaItems);
        }

        @Override
        public PostDetails[] newArray(int size) {
            return new PostDetails[size];
        }
    };
}
