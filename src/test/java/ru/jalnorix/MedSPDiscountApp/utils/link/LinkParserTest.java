/*
 * Checks how LinkParser maps links. On the shop's site, a catalog search, the shop root, a
 * category, a subcategory and an item page each map to their own screen result; any other link
 * opens in the web screen. Results are compared with assertEquals, so the test relies on the
 * result types comparing by value.
 */
package ru.jalnorix.MedSPDiscountApp.utils.link;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.jalnorix.MedSPDiscountApp.utils.link.model.LinkParserResult;

@RunWith(RobolectricTestRunner.class)
// App does not compile yet: a plain Application stands in until it does.
@Config(application = android.app.Application.class)
public class LinkParserTest {

    private static final String SHOP = "https://www.store.example/shop/";

    @Test
    public void siteLinksOpenTheirScreensAndOtherLinksTheWeb() {
        LinkParser parser = LinkParser.INSTANCE;
        assertEquals(new LinkParserResult.OpenShowcaseScreenWithSearch("халат"),
                parser.parseLink("https://www.store.example/catalog?search=халат"));
        assertEquals(LinkParserResult.OpenScreenCatalog.INSTANCE, parser.parseLink(SHOP));
        // One path level below the shop root names a category.
        assertEquals(new LinkParserResult.OpenScreenSubCatalog("women"), parser.parseLink(SHOP + "women/"));
        // Two levels name a category and its subcategory.
        assertEquals(new LinkParserResult.OpenShowcaseScreenWithCatalog("women", "robes"),
                parser.parseLink(SHOP + "women/robes"));
        // An item page name splits at the dots: A1 is the article, and 7 and 3 are the next two
        // fields.
        assertEquals(new LinkParserResult.OpenItemScreen("A1", "7", "3"),
                parser.parseLink(SHOP + "women/robes/A1.7.3.html"));
        // The same two fields can come from the query after .html.
        assertEquals(new LinkParserResult.OpenItemScreen("A1", "7", "3"),
                parser.parseLink(SHOP + "women/robes/A1.html?7.3"));
        // Without them, both fields are empty strings.
        assertEquals(new LinkParserResult.OpenItemScreen("A1", "", ""),
                parser.parseLink(SHOP + "women/robes/A1.html"));

        // A third path level before the item page is not parsed, so the link falls back to the web
        // screen.
        String deep = SHOP + "women/robes/sale/A1.html";
        assertEquals(new LinkParserResult.OpenWebScreen(deep), parser.parseLink(deep));
        String other = "https://example.org/page";
        assertEquals(new LinkParserResult.OpenWebScreen(other), parser.parseLink(other));
    }
}
