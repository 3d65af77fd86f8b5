// Stand-in for Play Billing's ProductDetails: called members only. A subscription offer is one
// base plan; its billing period is an ISO 8601 period such as P1M.
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    public ProductDetails(String productId, List<SubscriptionOfferDetails> subscriptionOfferDetails) {
        this.productId = productId;
        this.subscriptionOfferDetails = subscriptionOfferDetails;
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final String billingPeriod;

        public SubscriptionOfferDetails(String offerToken, String billingPeriod) {
            this.offerToken = offerToken;
            this.billingPeriod = billingPeriod;
        }

        public String getOfferToken() {
            return offerToken;
        }

        /**
         * The billing period sits on the offer itself here; in Play Billing it belongs to each
         * pricing phase of an offer.
         */
        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
