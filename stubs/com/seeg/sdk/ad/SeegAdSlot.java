// Stand-in for the Seeg SDK's ad slot: the ad unit id and size that an ad is made for.
package com.seeg.sdk.ad;

public final class SeegAdSlot {

    private final String adUnitId;
    private final int width;
    private final int height;

    private SeegAdSlot(Builder builder) {
        adUnitId = builder.adUnitId;
        width = builder.width;
        height = builder.height;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static final class Builder {
        private String adUnitId;
        private int width;
        private int height;

        public Builder setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public SeegAdSlot build() {
            return new SeegAdSlot(this);
        }
    }
}
