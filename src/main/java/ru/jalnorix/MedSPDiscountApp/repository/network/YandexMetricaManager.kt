/*
 * Sends AppMetrica analytics for the app: one shared instance activates the library with a fixed
 * key, then turns catalog items, cart rows and placed-order rows into e-commerce events, and also
 * sends named custom events and user profile attributes. Each e-commerce method builds the same
 * chain: RUB amounts wrapped as prices, a product keyed by article with actual (discounted) and
 * original price, and an event sent through the reporter obtained for the same key. Cart, checkout
 * and purchase events also wrap the product in a cart item whose referrer is a screen carrying a
 * full_screen payload. Activation happens only in the constructor, so getInstance has to run
 * before any other member is used.
 */
package ru.jalnorix.MedSPDiscountApp.repository.network

import android.app.Application
import android.content.Context

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommerceCartItem
import com.yandex.metrica.ecommerce.ECommerceEvent
import com.yandex.metrica.ecommerce.ECommerceOrder
import com.yandex.metrica.ecommerce.ECommercePrice
import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceReferrer
import com.yandex.metrica.ecommerce.ECommerceScreen
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile

import java.math.BigDecimal

import org.json.JSONObject

import ru.jalnorix.MedSPDiscountApp.dto.CartItem
import ru.jalnorix.MedSPDiscountApp.dto.item.Item
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrderItem

class YandexMetricaManager private constructor(context: Context) {

    /**
     * The same key is used for activation and for every getReporter call, so e-commerce events go
     * to the reporter of the activated key.
     */
    private val apiKey = "YOUR_APPMETRICA_API_KEY"

    init {
        initializeYandexMetrica(context)
    }

    companion object {
        /**
         * Stays null until the first getInstance call, then lives for the rest of the process.
         */
        private var instance: YandexMetricaManager? = null

        /**
         * Synchronized so two threads racing on the first call cannot construct and activate
         * twice; later calls return the existing instance and ignore the context they pass.
         */
        @Synchronized
        fun getInstance(context: Context): YandexMetricaManager {
            if (instance == null) {
                instance = YandexMetricaManager(context)
            }
            return instance!!
        }
    }

    /**
     * The context is cast to Application for activity tracking, so the first getInstance call must
     * pass the application object itself, or the cast throws.
     */
    private fun initializeYandexMetrica(context: Context) {
        // Создаем конфигурацию для YandexMetrica
        val config = YandexMetricaConfig.newConfigBuilder(apiKey).build()
        // Активируем YandexMetrica с созданной конфигурацией
        YandexMetrica.activate(context, config)
        // Включаем автоматическое отслеживание активностей
        YandexMetrica.enableActivityAutoTracking(context as Application)
    }

    fun ecommerceAddCartItemEvent(item: Item, context: Context) {
        //дополнительные данные
        val screenPayload = hashMapOf<String, String>()
        // The payload marks the screen as full screen; the same payload map is attached to the
        // screen.
        screenPayload["full_screen"] = "true"
        val screen = ECommerceScreen()
            .setPayload(screenPayload)

        // Создаем объект ECommerceProduct для айтема
        val discountPrice =
            ECommercePrice(ECommerceAmount(BigDecimal(item.priceWidthDiscount), "RUB"))
        // Both amounts are in RUB: the discounted price becomes the actual price and the plain
        // price the original one.
        val normalPrice = ECommercePrice(ECommerceAmount(BigDecimal(item.price), "RUB"))

        // A null article falls back to the literal text "null", so all products without an article
        // share that one SKU.
        val product = ECommerceProduct(
            item.art ?: "null"
        )
            .setActualPrice(discountPrice)
            .setOriginalPrice(normalPrice)
            .setName(item.name)

         // Создаем объект ECommerceReferrer для указания источника просмотра продукта
        val referrer = ECommerceReferrer()
        referrer.setScreen(screen)

        // Вызываем метод setReferrer на объекте cartItem
        val cartItem = ECommerceCartItem(product, discountPrice, 1.0)
        cartItem.setReferrer(referrer)

        val event = ECommerceEvent.addCartItemEvent(cartItem)
        // Отправляем кастомное событие addtocard
        YandexMetrica.getReporter(context, apiKey).reportECommerce(event)
    }

    /**
     * Builds one order from the whole cart; an empty list still sends a checkout event, with an
     * order that has no positions.
     */
    fun ecommerceBeginCheckoutEvent(orderId: String, cartItems: List<CartItem>, context: Context) {
        //дополнительные данные
        val screenPayload = hashMapOf<String, String>()
        screenPayload["full_screen"] = "true"

        // Создаем список позиций для ECommerceOrder
        val orderItems = mutableListOf<ECommerceCartItem>()

        // One screen object is shared by the referrer of every position.
        val screen = ECommerceScreen()
            .setPayload(screenPayload)

        for (item in cartItems) {
            // Создаем объект ECommerceProduct для айтема
            val discountPrice = ECommercePrice(ECommerceAmount(BigDecimal(item.discountPrice), "RUB"))
            val normalPrice = ECommercePrice(ECommerceAmount(BigDecimal(item.price), "RUB"))

            val product = ECommerceProduct(
                item.art ?: "null"
            )
                .setActualPrice(discountPrice)
                .setOriginalPrice(normalPrice)
                .setName(item.shopItem.name)

            // Создаем объект ECommerceReferrer для указания источника просмотра продукта
            val referrer = ECommerceReferrer()
            referrer.setScreen(screen)

            // Вызываем метод setReferrer на объекте cartItem
            val cartItem = ECommerceCartItem(product, discountPrice, BigDecimal(item.itemCount))
            cartItem.setReferrer(referrer)

            // Positions keep the cart's order; quantity is the row's itemCount and the unit price
            // the discounted one.
            orderItems.add(cartItem)
        }

        // Создаем объект ECommerceOrder для всего заказа
        val order = ECommerceOrder(orderId, orderItems).setPayload(screenPayload)

        // Создаем событие "Начало оформления заказа" (BeginCheckout)
        val event = ECommerceEvent.beginCheckoutEvent(order)

        // Отправляем событие
        YandexMetrica.getReporter(context, apiKey).reportECommerce(event)

    }

    /**
     * Same shape as the checkout event, but built from placed-order rows, and the article is
     * passed as is, without the "null" fallback.
     */
    fun ecommercePurchaseEvent(orderId: String, items: List<NewOrderItem>, context: Context) {
        //дополнительные данные
        val screenPayload = hashMapOf<String, String>()
        screenPayload["full_screen"] = "true"

        // Создаем список позиций для ECommerceOrder
        val orderItems = mutableListOf<ECommerceCartItem>()

        val screen = ECommerceScreen()
            .setPayload(screenPayload)

        for (item in items) {
            // Создаем объект ECommerceProduct для айтема
            val discountPrice = ECommercePrice(
                ECommerceAmount(BigDecimal.valueOf(item.discountPrice.toDouble()), "RUB")
            )
            val normalPrice =
                ECommercePrice(ECommerceAmount(BigDecimal.valueOf(item.price.toDouble()), "RUB"))

            // The name comes from fullItem, so setName receives null when that is absent.
            val product = ECommerceProduct(
                item.art
            )
                .setActualPrice(discountPrice)
                .setOriginalPrice(normalPrice)
                .setName(item.fullItem?.name)

            // Создаем объект ECommerceReferrer для указания источника просмотра продукта
            val referrer = ECommerceReferrer()
            referrer.setScreen(screen)

            // Вызываем метод setReferrer на объекте cartItem
            val orderItem = ECommerceCartItem(product, discountPrice, BigDecimal(item.count))
            orderItem.setReferrer(referrer)

            orderItems.add(orderItem)
        }

        // Создаем объект ECommerceOrder для всего заказа
        val order = ECommerceOrder(orderId, orderItems).setPayload(screenPayload)

        // Создаем событие "Покупка" (Purchase)
        val event = ECommerceEvent.purchaseEvent(order)

        // Отправляем событие
        YandexMetrica.getReporter(context, apiKey).reportECommerce(event)
    }

    /**
     * Reports removal of the whole row in one event: a row holding 3 units sends quantity 3 at the
     * discounted unit price.
     */
    fun ecommerceRemoveCartItemEvent(item: CartItem, context: Context) {
        //дополнительные данные
        val screenPayload = hashMapOf<String, String>()
        screenPayload["full_screen"] = "true"
        val screen = ECommerceScreen()
            .setPayload(screenPayload)

        // Создаем объект ECommerceProduct для айтема
        val discountPrice =
            ECommercePrice(ECommerceAmount(BigDecimal(item.discountPrice), "RUB"))
        val normalPrice = ECommercePrice(ECommerceAmount(BigDecimal(item.price), "RUB"))

        val product = ECommerceProduct(
            item.art ?: "null"
        )
            .setActualPrice(discountPrice)
            .setOriginalPrice(normalPrice)
            .setName(item.shopItem.name)

        // Создаем объект ECommerceReferrer для указания источника просмотра продукта
        val referrer = ECommerceReferrer()
        referrer.setScreen(screen)

        // Вызываем метод setReferrer на объекте cartItem
        val ecommerceCartItem = ECommerceCartItem(
            product, discountPrice,
            BigDecimal(item.itemCount)
        )
        ecommerceCartItem.setReferrer(referrer)

        val event = ECommerceEvent.removeCartItemEvent(ecommerceCartItem)
        // Отправляем событие
        YandexMetrica.getReporter(context, apiKey).reportECommerce(event)

    }

    /**
     * Unlike the cart events, this one names the screen ProductCardScreen and hands it straight to
     * the event, with no cart item or referrer.
     */
    fun ecommerceSendOpenItemCard(item: Item, context: Context) {
        val screenPayload = hashMapOf<String, String>()
        screenPayload["full_screen"] = "true"

        // Создаем объект ECommerceProduct для открытого продукта
        val discountPrice =
            ECommercePrice(ECommerceAmount(BigDecimal(item.priceWidthDiscount), "RUB"))
        val normalPrice = ECommercePrice(ECommerceAmount(BigDecimal(item.price), "RUB"))

        val product = ECommerceProduct(item.art ?: "null")
            .setActualPrice(discountPrice)
            .setOriginalPrice(normalPrice)
            .setName(item.name)

        // Создаем объект ECommerceScreen для указания экрана, на котором был открыт продукт
        val screen = ECommerceScreen()
            .setName("ProductCardScreen")
            .setPayload(screenPayload)

        // Создаем событие "Продукт открыт" (ShowProductCard)
        val event = ECommerceEvent.showProductCardEvent(product, screen)

        // Отправляем событие
        YandexMetrica.getReporter(context, apiKey).reportECommerce(event)
    }


    /**
     * Goes through the global YandexMetrica call instead of getReporter; the JSON is sent as text,
     * so the default empty object arrives as {}.
     */
    fun reportEvent(
        eventName: String,
        jsonObject: JSONObject = JSONObject()
    ) {
        // Отправляем кастомное событие
        YandexMetrica.reportEvent(eventName, jsonObject.toString())
    }

    // информация о юзере
    fun reportUserProfile(userName: String, notification: Boolean, userId: String) {
        // Only the display name and the notifications flag are set on the profile.
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.name().withValue(userName))
            .apply(Attribute.notificationsEnabled().withValue(notification))
            .build()
        // The profile ID is set before the profile is reported, so the attributes are sent for
        // that user ID.
        YandexMetrica.setUserProfileID(userId)
        YandexMetrica.reportUserProfile(userProfile)

    }
}
