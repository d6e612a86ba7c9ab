/*
 * Parcelable description of the product being bought, carried in a Parcel between Android
 * components before an order is requested. Instances are built through the two factories, which
 * fix the product type to 100 or 300, or read back from a Parcel through CREATOR. The factories
 * leave id, name and price at 0, null and 0.0, so callers must fill them in.
 */
package com.fenlador.lib.common.features.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlador.lib.common.model.ProguardType;

public class PresetOrderParams implements Parcelable, ProguardType {
    public int productType;
    public int productId;
    public String productName;
    public double productPrice;

    /**
     * Private, so construction without a Parcel has to go through a factory and get a product
     * type.
     */
    private PresetOrderParams() {

    }

    public static PresetOrderParams forPrilaTorProduct() {
        PresetOrderParams params = new PresetOrderParams();
        params.productType = 100;
        return params;
    }

    public static PresetOrderParams forMeldeFenProduct() {
        PresetOrderParams params = new PresetOrderParams();
        params.productType = 300;
        return params;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor. A Parcel is
        // read sequentially, so swapping two writes would misread every later value.
        dest.writeInt(this.productType);
        dest.writeInt(this.productId);
        dest.writeString(this.productName);
        dest.writeDouble(this.productPrice);
    }

    public PresetOrderParams(Parcel in) {
        this.productType = in.readInt();
        this.productId = in.readInt();
        this.productName = in.readString();
        this.productPrice = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contents include no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<PresetOrderParams> CREATOR = new Parcelable.Creator<PresetOrderParams>() {
        @Override
        public PresetOrderParams createFromParcel(Parcel source) {
            return new PresetOrderParams(source);
        }

        @Override
        public PresetOrderParams[] newArray(int size) {
            return new PresetOrderParams[size];
        }
    };
}
