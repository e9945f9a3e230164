/*
 * Pairs a group name with a list of gift certificates.
 */
package ru.jalnorix.MedSPDiscountApp.dto.giftcertificate;

import java.util.List;

public class GiftCertificateGroup {

    private String groupName;
    private List<GiftCertificate> group;

    /**
     * Keeps the list reference it is given, so later changes to that list show through getGroup.
     */
    public GiftCertificateGroup(String groupName, List<GiftCertificate> group) {
        this.groupName = groupName;
        this.group = group;
    }

    public List<GiftCertificate> getGroup() {
        return group;
    }

    public String getGroupName() {
        return groupName;
    }

}
