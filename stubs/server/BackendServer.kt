package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

/**
 * Stands in for the app's backend: the gateway (auth, accounts, devices, catalogue, orders,
 * subscriptions, feedback, push tokens), the camera cloud open API (device settings, events,
 * videos, capture) and the telemetry upload. A small HTTP server on this machine that keeps its
 * state in memory and answers each route from what the request holds. Payments never complete:
 * orders and subscriptions stay unpaid.
 *
 * start() listens on a free local port and sets the system property xsafe.backend.url
 * (NetworkConstants.BACKEND_URL_PROPERTY), which points every address the app names at it.
 */
class BackendServer private constructor(private val http: HttpServer) {

    class Session(val accountId: Int, val ezviz: Boolean, @Volatile var expiresAt: Long)

    class Device(val serial: String, val accountId: Int, var vendor: String?, var modelName: String?,
                 var customName: String?, val verificationCode: String, val added: Long) {
        val settings = ConcurrentHashMap<String, String>()
        /** When the camera's last plan ended (0: it never had one); it stays unpaid since. */
        @Volatile var planEndedAt = 0L
        val deletedVideos = ConcurrentHashMap.newKeySet<Long>()
        /** The device's plan: INACTIVE (nothing paid) unless a test's own call sets it (ACTIVE). */
        @Volatile var planStatus = "INACTIVE"
        /** Deleted from the account: kept, with its code, but listed as DELETED and served no more. */
        @Volatile var deleted = false
    }

    class Account(val id: Int, var mobile: String) {
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        val pushTokens = ConcurrentHashMap.newKeySet<String>()
        val orders = mutableListOf<JsonObject>()
        val feedbacks = mutableListOf<JsonObject>()
    }

    private class HttpError(val status: Int, val body: JsonObject) : RuntimeException()

    /** An answer that is not JSON (invoice PDF, camera picture). */
    private class Raw(val type: String, val bytes: ByteArray)

    private val gson = Gson()
    private val nextId = AtomicInteger(1000)
    val accounts = ConcurrentHashMap<Int, Account>()
    val devices = ConcurrentHashMap<String, Device>()
    val sessions = ConcurrentHashMap<String, Session>()
    /** The last OTP sent to each contact (mobile number or e-mail), as the SMS would carry it. */
    val otps = ConcurrentHashMap<String, String>()
    /** Mobile numbers barred from the service; their owners are asked to call support. */
    val barredNumbers = ConcurrentHashMap.newKeySet<String>()
    val telemetry = mutableListOf<String>()
    /** The realtime-database tree (app config, ping config, what's new), read and written by path. */
    val realtime: JsonObject = JsonParser.parseString(
        """{"app_config":{"showSDCard":true},"ping_config":{"enabled":false},"whats_new":{}}"""
    ).asJsonObject
    /** How long issued tokens live. */
    @Volatile var tokenLifetimeMillis = 24 * 60 * 60 * 1000L

    val port: Int get() = http.address.port
    val url: String get() = "http://127.0.0.1:$port"

    fun stop() = http.stop(0)

    /** Ends the life of every issued token, as time passing would. */
    fun expireTokens() = sessions.values.forEach { it.expiresAt = System.currentTimeMillis() - 1 }

    // ---------------------------------------------------------------- dispatch

    private fun handle(ex: HttpExchange) {
        val req = Request(ex)
        val (status, body) = try {
            200 to route(req)
        } catch (e: HttpError) {
            e.status to e.body
        } catch (e: Exception) {
            500 to middlewareError(500, "SE-500-RUNTIME-001", e.toString())
        }
        when (body) {
            is Raw -> send(ex, status, body.type, body.bytes)
            else -> send(ex, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(r: Request): Any {
        val p = r.path
        fun m(method: String, pattern: String): List<String>? =
            if (r.method == method) Regex(pattern).matchEntire(p)?.groupValues?.drop(1) else null
        m("POST", "/api/v1.0/auth/otp")?.let { return sendOtp(r.json.str("contact")) }
        m("POST", "/api/v1.0/auth/login")?.let { return login(r) }
        m("POST", "/api/v1.0/auth/sendOTP")?.let { user(r); return sendOtp(r.json.str("contact") ?: r.json.str("email")) }
        m("POST", "/api/v1.0/auth/validateOTP")?.let { user(r); checkOtp(r.json.str("contact") ?: r.json.str("email"), r.json.str("otp")); return ok("OTP verified") }
        m("POST", "/api/v1.0/device/getVerificationCode")?.let { return verificationCodes(user(r), r.json) }
        m("POST", "/api/v1.0/auth/saveToken")?.let { return saveToken(user(r), r.json) }
        m("DELETE", "/api/v1.0/auth/logout")?.let { return logout(r) }
        m("GET", "/api/v1.0/auth/ezviz/refresh-token")?.let { return loginAnswer(user(r), cameraOnly = true) }
        m("GET", "/api/v1.0/user/profile")?.let { return profile(user(r)) }
        m("PUT", "/api/v1.0/user/profile/updatePII")?.let { return updateProfile(user(r), r.json) }
        m("POST", "/api/v1.0/user/feedbacks")?.let { return feedback(user(r), r) }
        m("GET", "/api/v1.0/catalogue/app/version")?.let { user(r); return appVersion() }
        m("GET", "/api/v1.0/catalogue/app/labels/devices")?.let { user(r); return JsonObject().apply { addProperty("code", "200"); add("data", CATALOGUE) } }
        m("GET", "/api/v1.0/catalogue/app/labels/payments")?.let { user(r); return paymentLabels() }
        m("GET", "/api/v2.0/accounts/([^/]+)/devices")?.let { return userDevices(owner(r, it[0])) }
        m("POST", "/api/v2.0/accounts/([^/]+)/devices")?.let { return addDevice(owner(r, it[0]), r.json) }
        m("POST", "/api/v2.0/accounts/([^/]+)/devices/([^/]+)/delete")?.let { ownDevice(owner(r, it[0]), it[1]).deleted = true; return ok("Device deleted") }
        m("POST", "/api/v1.0/accounts/([^/]+)/devices/([^/]+)/update")?.let { ownDevice(owner(r, it[0]), it[1]).customName = r.json.str("customName"); return ok("Device updated") }
        m("GET", "/api/v1.0/accounts/([^/]+)/orders")?.let { return orders(owner(r, it[0]), r) }
        m("GET", "/api/v1.0/accounts/([^/]+)/orders/([^/]+)")?.let { return JsonObject().apply { addProperty("status", "SUCCESS"); add("data", order(owner(r, it[0]), it[1])) } }
        m("GET", "/api/v1.0/order/getInvoiceDetails")?.let { return invoice(user(r), r.query["orderNumber"]) }
        m("POST", "/api/v1.0/estimate")?.let { user(r); return estimate(r.json) }
        m("POST", "/api/v1.0/renew")?.let { return renew(user(r), r.json) }
        m("GET", "/capture/([^/]+)\\.jpg")?.let { return picture(it[0]) }
        m("GET", "/xsafe/(tnc|privacy)/")?.let { return Raw("text/html", "<html><body><h1>${if (it[0] == "tnc") "Terms and Conditions" else "Privacy Policy"}</h1></body></html>".toByteArray()) }
        m("GET", "/payment/([^/]+)")?.let { throw HttpError(402, middlewareError(402, "SE-402-PAYMENT-01", "Payments are not taken here")) }
        m("POST", "/analytics/bulk-pixel(/V2)?")?.let { synchronized(telemetry) { r.json(JsonArray::class.java).forEach { e -> telemetry.add(e.asString) } }; return ok("received") }
        m("GET", "/analytics/v2/getConfig")?.let { return JsonObject().apply { addProperty("batchSize", 20); addProperty("enabled", true) } }
        if (p.endsWith(".json")) return realtimeNode(r)
        if (p.startsWith("/api/lapp/") || p.startsWith("/api/route/") || p.startsWith("/api/device/") ||
            p.startsWith("/api/sdk/") || p.startsWith("/api/v3/open/")) return camera(r)
        throw HttpError(404, middlewareError(404, "SE-404-ROUTE", "No route ${r.method} $p"))
    }

    // ---------------------------------------------------------------- gateway

    private fun sendOtp(contact: String?): Any {
        val digits = contact?.filter { it.isDigit() } ?: ""
        if (contact == null || (!contact.contains("@") && digits.length != 10))
            throw HttpError(404, middlewareError(404, "SE-404-AUTH-01", "Invalid mobile number"))
        if (contact in barredNumbers) throw HttpError(404, middlewareError(404, "SE-404-AUTH-03", "This number is barred, please call us"))
        // The mobile series served start with 6 to 9; other numbers are fixed lines.
        if (!contact.contains("@") && digits.first() !in '6'..'9')
            throw HttpError(404, middlewareError(404, "SE-404-AUTH-02", "Not a mobile number"))
        val otp = String.format(Locale.US, "%06d", Random.nextInt(1_000_000))
        otps[contact] = otp
        println("[backend] OTP for $contact: $otp")
        return ok("OTP sent")
    }

    private fun checkOtp(contact: String?, otp: String?) {
        if (contact == null || otp == null || otps[contact] != otp)
            throw HttpError(401, middlewareError(401, "SE-401-AUTH-01", "Incorrect OTP"))
        otps.remove(contact)
    }

    private fun login(r: Request): Any {
        val mobile = r.json.str("userIdentifier")
        checkOtp(mobile, r.json.str("otp"))
        val account = accounts.values.firstOrNull { it.mobile == mobile }
            ?: Account(nextId.incrementAndGet(), mobile!!).also { accounts[it.id] = it }
        r.json.str("notificationToken")?.let { account.pushTokens.add(it) }
        return loginAnswer(account, cameraOnly = false)
    }

    private fun issue(account: Account, ezviz: Boolean): Pair<String, Long> {
        val token = UUID.randomUUID().toString()
        val expiry = System.currentTimeMillis() + tokenLifetimeMillis
        sessions[token] = Session(account.id, ezviz, expiry)
        return token to expiry
    }

    private fun loginAnswer(account: Account, cameraOnly: Boolean): JsonObject {
        val data = JsonObject()
        data.addProperty("userType", "USER")
        if (!cameraOnly) data.add("surveillance", JsonObject().apply {
            addProperty("accountId", account.id.toString())
            addProperty("authToken", issue(account, false).first)
        })
        val (ezToken, ezExpiry) = issue(account, true)
        data.add("ezviz", JsonObject().apply {
            addProperty("appKey", "local-app-key")
            addProperty("openId", "open-${account.id}")
            addProperty("accessToken", ezToken)
            addProperty("expiry", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(ezExpiry)))
        })
        return ok("Login successful").apply { addProperty("status", "SUCCESS"); add("data", data) }
    }

    /** The account of the request's Bearer token; an expired one is answered with a fresh token to resend with. */
    private fun user(r: Request): Account {
        val token = r.header("Authorization")?.removePrefix("Bearer ")?.trim()
        val session = token?.let { sessions[it] }?.takeIf { !it.ezviz }
            ?: throw HttpError(400, middlewareError(400, "SE-400-SECURITY-08", "Session not found, please login again"))
        val account = accounts[session.accountId]!!
        if (session.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token)
            throw HttpError(401, JsonObject().apply {
                addProperty("token", issue(account, false).first)
                addProperty("isRecoverable", true)
                addProperty("error", "Token Expired")
                addProperty("errorCode", "SE-401-TOKEN-01")
                addProperty("status", 401)
            })
        }
        return account
    }

    private fun owner(r: Request, accountId: String): Account {
        val account = user(r)
        if (account.id.toString() != accountId)
            throw HttpError(403, middlewareError(403, "SE-403-ACCOUNT-01", "Account mismatch"))
        return account
    }

    private fun ownDevice(account: Account, serial: String): Device =
        devices[serial]?.takeIf { it.accountId == account.id && !it.deleted }
            ?: throw HttpError(404, middlewareError(404, "SE-404-DEVICE-01", "Device $serial not found"))

    private fun addDevice(account: Account, body: JsonObject): Any {
        val serial = body.str("serialId") ?: throw HttpError(400, middlewareError(400, "SE-400-DEVICE-02", "Serial number missing"))
        devices[serial]?.takeIf { !it.deleted }?.let {
            if (it.accountId != account.id) throw HttpError(400, middlewareError(400, "SE-400-DEVICE-26", "Device is added to another account"))
        }
        devices[serial] = Device(serial, account.id, body.str("vendor"), body.str("modelName"), body.str("customName"),
            body.str("verificationCode") ?: serial.takeLast(6), System.currentTimeMillis())
        return ok("Device added")
    }

    private fun userDevices(account: Account): Any {
        val list = JsonArray()
        devices.values.filter { it.accountId == account.id }.sortedBy { it.added }.forEachIndexed { i, d ->
            list.add(JsonObject().apply {
                addProperty("id", i + 1)
                addProperty("status", if (d.deleted) "DELETED" else "ACTIVE")
                addProperty("vendor", d.vendor)
                addProperty("customName", d.customName)
                addProperty("verificationCode", d.verificationCode)
                addProperty("modelName", d.modelName)
                addProperty("hardWareID", d.modelName)
                addProperty("serialId", d.serial)
                addProperty("ezvizStatus", 1)
                addProperty("channelNumber", 1)
                addProperty("created", stamp(d.added))
                addProperty("renewAllowed", true)
                add("subscription", JsonObject().apply {
                    addProperty("status", d.planStatus)
                    addProperty("isPostpaid", false)
                    if (d.planEndedAt > 0) addProperty("expiresAt", SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).format(Date(d.planEndedAt)))
                })
            })
        }
        return JsonObject().apply { add("data", list) }
    }

    private fun verificationCodes(account: Account, body: JsonObject): Any {
        val auth = body.getAsJsonObject("auth")
        checkOtp(auth?.str("userIdentifier"), auth?.str("otp"))
        val data = JsonArray()
        body.getAsJsonArray("devices")?.forEach { s ->
            val d = devices[s.asString]?.takeIf { it.accountId == account.id }
            data.add(JsonObject().apply {
                addProperty("serialId", s.asString)
                addProperty("deviceStatus", if (d == null) "NOT_FOUND" else if (d.deleted) "DELETED" else "ACTIVE")
                // codes travel encrypted with the app's fixed key; that key is a placeholder here,
                // so they are sent in the encoding the app falls back to reading (Base64)
                addProperty("verificationCode", d?.verificationCode?.let { Base64.getEncoder().encodeToString(it.toByteArray()) })
                if (d == null) addProperty("errorCode", "SE-DEVICE-01")
            })
        }
        return ok("Verification codes").apply { add("data", data) }
    }

    private fun saveToken(account: Account, body: JsonObject): Any {
        body.str("token")?.let { account.pushTokens.add(it) }
        return JsonObject().apply { addProperty("status", "SUCCESS"); addProperty("desc", "Token saved"); add("data", body) }
    }

    private fun logout(r: Request): Any {
        val account = user(r)
        (r.query["pushToken"] ?: r.json.str("token"))?.let { account.pushTokens.remove(it) }
        sessions.entries.removeIf { it.value.accountId == account.id }
        return ok("Logged out").apply { addProperty("status", "SUCCESS") }
    }

    private fun profile(account: Account): Any = JsonObject().apply {
        addProperty("status", "SUCCESS")
        add("data", JsonObject().apply {
            addProperty("accountId", account.id)
            addProperty("mobileNo", account.mobile)
            addProperty("email", account.email)
            addProperty("firstName", account.firstName)
            addProperty("lastName", account.lastName)
            addProperty("paidUser", false)
            add("planDetails", JsonObject().apply { addProperty("status", "INACTIVE"); addProperty("expiring", false) })
        })
    }

    private fun updateProfile(account: Account, body: JsonObject): Any {
        // a new primary number ends the account's sessions: the app is refused and logs in again with it
        body.str("newPrimaryRTN")?.let { account.mobile = it; sessions.entries.removeIf { s -> s.value.accountId == account.id } }
        body.str("newEmail")?.let { account.email = it }
        return ok("Profile updated")
    }

    private fun feedback(account: Account, r: Request): Any {
        val boundary = r.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) throw HttpError(400, middlewareError(400, "SE-400-FEEDBACK-01", "Multipart body expected"))
        val fb = JsonObject()
        var files = 0
        String(r.body, Charsets.ISO_8859_1).split("--$boundary").forEach { part ->
            val name = Regex("name=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: return@forEach
            if (part.contains("filename=")) files++
            else fb.addProperty(name, part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
        }
        fb.addProperty("files", files)
        synchronized(account.feedbacks) { account.feedbacks.add(fb) }
        return ok("Feedback received")
    }

    /** The published app versions the app compares its own version name with (no update asked for by default). */
    @Volatile var latestAppVersion: String = System.getProperty("xsafe.backend.appVersion", "1.0")
    @Volatile var forceUpdateMinVersion = "0.0"

    private fun appVersion(): Any = JsonObject().apply {
        val now = stamp(System.currentTimeMillis())
        addProperty("status", "SUCCESS")
        add("data", JsonObject().apply {
            addProperty("latestVersion", latestAppVersion)
            addProperty("forceUpdateMinVersion", forceUpdateMinVersion)
            addProperty("optionalUpdateMinVersion", "0.0")
            addProperty("forceUpdateByDate", now)
            addProperty("currentServerDate", now)
        })
    }

    private fun paymentLabels(): Any = JsonObject().apply {
        addProperty("status", "SUCCESS")
        add("data", JsonObject().apply {
            addProperty("payInProgressTitle", "Payment in progress")
            addProperty("payInProgressSubTitle", "Please wait while we confirm your payment")
            addProperty("payFailTitle", "Payment failed")
            addProperty("payFailSubTitle", "Your payment could not be completed")
            addProperty("paySuccessTitle", "Payment successful")
            addProperty("paySuccessSubTitle", "Your plan is active")
        })
    }

    private fun price(plan: String) = if (plan.equals("YEARLY", true)) 999 else 99

    private fun estimate(body: JsonObject): Any {
        val serials = body.getAsJsonArray("devices")?.map { it.asString } ?: emptyList()
        fun plan(name: String) = JsonObject().apply {
            val each = price(name)
            // a plan bought now runs a month or a year from today
            val end = Calendar.getInstance().apply { add(if (name == "YEARLY") Calendar.YEAR else Calendar.MONTH, 1) }.time
            add("payment", JsonObject().apply {
                addProperty("basePlanAmount", each * serials.size)
                addProperty("addOnAmount", 0)
                addProperty("totalAmount", each * serials.size)
                addProperty("totalDiscountedAmount", each * serials.size)
            })
            add("devices", JsonArray().apply {
                serials.forEach { s -> add(JsonObject().apply {
                    addProperty("srlId", s); addProperty("plan", name)
                    addProperty("expiration", SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).format(end))
                    add("price", JsonObject().apply { addProperty("original", each); addProperty("discounted", each) })
                }) }
            })
        }
        return ok("Estimate").apply {
            addProperty("status", "SUCCESS")
            add("data", JsonObject().apply { add("monthlyPlan", plan("MONTHLY")); add("yearlyPlan", plan("YEARLY")) })
        }
    }

    private fun renew(account: Account, body: JsonObject): Any {
        val plan = body.str("plan") ?: "MONTHLY"
        val serials = body.getAsJsonArray("devices")?.map { it.asString } ?: emptyList()
        val number = "ORD${nextId.incrementAndGet()}"
        val order = JsonObject().apply {
            addProperty("orderNumber", number)
            // orders carry their date as the app reads it (payment status, history)
            addProperty("createdOn", SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.US).format(Date()))
            addProperty("amount", (price(plan) * serials.size).toString())
            addProperty("subscriptionCost", (price(plan) * serials.size).toString())
            addProperty("orderType", "RENEWAL")
            addProperty("orderStatus", "PENDING")
            addProperty("paymentStatus", "PENDING")
            addProperty("surveillanceOrderStatus", "PENDING")
            addProperty("invoiceDownloadable", false)
            add("subscrPlans", JsonArray().apply {
                serials.forEach { s -> add(JsonObject().apply {
                    addProperty("deviceSerialId", s); addProperty("planName", plan); addProperty("validityType", plan)
                    addProperty("price", price(plan).toString())
                }) }
            })
        }
        synchronized(account.orders) { account.orders.add(order) }
        return ok("Order created").apply {
            addProperty("status", "SUCCESS")
            add("data", JsonObject().apply {
                addProperty("accountId", account.id.toString())
                add("order", order)
                addProperty("paymentCallbackURL", "$url/payment/$number")
            })
        }
    }

    private fun orders(account: Account, r: Request): Any {
        val pageNo = r.query["pageNo"]?.toIntOrNull() ?: 1
        val pageSize = r.query["pageSize"]?.toIntOrNull()?.coerceAtLeast(1) ?: 10
        val all = synchronized(account.orders) { account.orders.toList() }
            .let { if (r.query["sortOrder"] == "desc") it.reversed() else it }
        val page = all.drop((pageNo - 1).coerceAtLeast(0) * pageSize).take(pageSize)
        return JsonObject().apply {
            addProperty("status", "SUCCESS")
            add("data", JsonObject().apply {
                add("orders", JsonArray().apply { page.forEach { add(it) } })
                add("records", JsonObject().apply {
                    addProperty("totalRecords", all.size.toString())
                    addProperty("currentPage", pageNo.toString())
                    addProperty("totalPages", ((all.size + pageSize - 1) / pageSize).toString())
                })
            })
        }
    }

    private fun order(account: Account, number: String?): JsonObject =
        synchronized(account.orders) { account.orders.firstOrNull { it.str("orderNumber") == number } }
            ?: throw HttpError(404, middlewareError(404, "SE-404-ORDER-01", "Order $number not found"))

    /** A one-page PDF naming the order; unpaid orders have none. */
    private fun invoice(account: Account, number: String?): Any {
        val order = order(account, number)
        // a settled order's payment is COMPLETED, as the app reads it
        if (order.str("paymentStatus") != "COMPLETED")
            throw HttpError(404, middlewareError(404, "SE-404-INVOICE-01", "No invoice for an unpaid order"))
        val text = "BT /F1 12 Tf 20 50 Td (Invoice ${order.str("orderNumber")} amount ${order.str("amount")}) Tj ET"
        val objects = listOf(
            "<</Type/Catalog/Pages 2 0 R>>",
            "<</Type/Pages/Kids[3 0 R]/Count 1>>",
            "<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
            "<</Length ${text.length}>>\nstream\n$text\nendstream",
            "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"
        )
        // each object's byte offset goes into the cross-reference table that readers look objects up in
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append(String.format(Locale.US, "%010d 00000 n \n", it)) }
        pdf.append("trailer\n<</Size ${objects.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n")
        return Raw("application/pdf", pdf.toString().toByteArray(Charsets.ISO_8859_1))
    }

    // ---------------------------------------------------------------- realtime database

    /** GET /a/b.json reads the node at a/b (null when absent); PUT /a/b.json replaces it with the body. */
    private fun realtimeNode(r: Request): Any = synchronized(realtime) {
        val keys = r.path.removeSuffix(".json").split("/").filter { it.isNotEmpty() }
        var node: JsonObject = realtime
        for (key in keys.dropLast(1)) {
            node = node.get(key)?.takeIf { it.isJsonObject }?.asJsonObject
                ?: if (r.method == "PUT") JsonObject().also { node.add(key, it) } else return com.google.gson.JsonNull.INSTANCE
        }
        val last = keys.lastOrNull() ?: return realtime
        // Only PUT writes here; any other method, DELETE, PATCH and POST included, is answered as
        // a read and leaves the tree unchanged, unlike the realtime database REST API, where
        // DELETE removes the node, PATCH merges the body's children into it and POST adds a child
        // under a generated key.
        if (r.method == "PUT") node.add(last, JsonParser.parseString(r.bodyText))
        return node.get(last) ?: com.google.gson.JsonNull.INSTANCE
    }

    // ---------------------------------------------------------------- camera cloud

    private fun camera(r: Request): Any {
        val p = r.path
        val token = r.header("accessToken") ?: r.form["accessToken"] ?: r.query["accessToken"]
        val session = token?.let { sessions[it] }
        if (session == null || session.expiresAt < System.currentTimeMillis())
            return ezError("10002", "accessToken expired or invalid")
        val keyValue = Regex("/api/route/deviceconfig/v3/devconfig/v1/keyValue/([^/]+)/([^/]+)/op").matchEntire(p)
        val switchSet = Regex("/api/route/deviceconfig/v3/deviceconfig/v1/toB/([^/]+)/([^/]+)/([^/]+)/([^/]+)/switchStatus").matchEntire(p)
        val switchList = Regex("/api/route/deviceconfig/v3/deviceconfig/v1/toB/([^/]+)/switch/status/list").matchEntire(p)
        val sendAlarm = Regex("/api/route/alarm/devices/([^/]+)/([^/]+)/sendAlarm").matchEntire(p)
        val restart = Regex("/api/route/deviceconfig/api/device/v2/sysOper/([^/]+)").matchEntire(p)
        val serial = keyValue?.groupValues?.get(1) ?: switchSet?.groupValues?.get(1) ?: switchList?.groupValues?.get(1)
            ?: sendAlarm?.groupValues?.get(1) ?: restart?.groupValues?.get(1)
            ?: r.query["deviceSerial"] ?: r.form["deviceSerial"] ?: r.jsonOrNull?.str("deviceSerial")
        if (p == "/api/route/push/v3/push/unregister") return meta()
        val device = serial?.let { devices[it] }?.takeIf { it.accountId == session.accountId && !it.deleted }
            ?: return ezError("20018", "The device does not belong to this user")
        val s = device.settings
        return when {
            keyValue != null && r.method == "GET" -> meta().apply { addProperty("valueInfo", s["key:" + r.query["key"]]) }
            keyValue != null -> { s["key:" + r.query["key"]] = r.form["value"] ?: ""; meta() }
            switchSet != null -> { s["switch:" + switchSet.groupValues[4]] = switchSet.groupValues[3]; meta() }
            switchList != null -> meta().apply {
                add("switchInfos", JsonArray().apply {
                    s.filterKeys { it.startsWith("switch:") }.forEach { (k, v) -> add(JsonObject().apply {
                        addProperty("channel", 1); addProperty("type", k.removePrefix("switch:").toInt()); addProperty("enable", v == "1" || v == "true")
                    }) }
                })
            }
            sendAlarm != null -> { s["alarm"] = r.form["enable"] ?: "0"; meta() }
            restart != null -> JsonObject().apply { addProperty("resultCode", "0"); addProperty("resultDes", "Restarting") }
            p == "/api/device/updateDefence" -> { s["defence"] = r.query["isDefence"] ?: "0"; JsonObject().apply { add("result", ezOk()) } }
            p == "/api/device/format/disk" -> { device.deletedVideos.addAll(videoTimes(device, 0, System.currentTimeMillis())); JsonObject().apply { add("result", ezOk()) } }
            p == "/api/lapp/device/defence/set" -> {
                s["defence"] = r.query["isDefence"] ?: "0"
                // one vendor cloud: what the open API sets, the vendor SDK's device info reads
                com.videogo.openapi.StandInCloud.find(device.serial)?.defence = s["defence"] == "1"
                ezOk()
            }
            p == "/api/lapp/device/notify/switch" -> {
                s["offlineNotify"] = r.query["enable"] ?: "0"
                com.videogo.openapi.StandInCloud.find(device.serial)?.offlineNotify = s["offlineNotify"] == "1"
                ezOk()
            }
            p == "/api/lapp/device/alarm/sound/set" -> { s["alarmSound"] = r.query["type"] ?: "0"; ezOk() }
            p == "/api/lapp/device/ptz/mirror" -> { s["switch:0"] = if (s["switch:0"] == "1") "0" else "1"; ezOk() }
            p == "/api/lapp/device/upgrade" -> ezOk()
            p == "/api/lapp/device/info" || p == "/api/sdk/device/info" -> deviceInfo(device, p.startsWith("/api/sdk"))
            p == "/api/lapp/device/status/get" -> ezOk().apply { add("data", JsonObject().apply {
                addProperty("diskNum", 1); addProperty("diskState", "0"); addProperty("privacyStatus", (s["switch:7"] ?: "0").toInt())
                addProperty("alarmSoundMode", (s["alarmSound"] ?: "0").toInt()); addProperty("cloudStatus", 0)
            }) }
            p == "/api/lapp/device/algorithm/config/set" -> { s["sensitivity:" + r.query["type"]] = r.query["value"] ?: ""; ezOk() }
            p == "/api/lapp/device/algorithm/config/get" -> JsonObject().apply {
                addProperty("code", 200)
                add("data", JsonArray().apply { s.filterKeys { it.startsWith("sensitivity:") }.forEach { (k, v) -> add(JsonObject().apply {
                    addProperty("channel", 1); addProperty("type", k.removePrefix("sensitivity:")); addProperty("value", v)
                }) } })
            }
            p == "/api/lapp/device/motion/detect/set" -> { s["area"] = r.query["area"] ?: ""; ezOk() }
            p == "/api/lapp/device/motion/detect/get" -> ezOk().apply { add("data", JsonObject().apply {
                addProperty("deviceSerial", device.serial); addProperty("channelNo", 1); addProperty("columns", 22); addProperty("rows", 18)
                add("area", JsonArray().apply { s["area"]?.split(",")?.mapNotNull { it.trim().toIntOrNull() }?.forEach { add(it) } })
            }) }
            p == "/api/lapp/device/defence/plan/batch/set" -> { s["plan"] = r.bodyText; ezOk() }
            p == "/api/lapp/device/defence/plan/batch/get" -> ezOk().apply {
                add("data", JsonArray().apply { s["plan"]?.let { add(JsonParser.parseString(it)) } })
            }
            p == "/api/lapp/device/capture" -> ezOk().apply { add("data", JsonObject().apply { addProperty("picUrl", "$url/capture/${device.serial}.jpg") }) }
            p == "/api/lapp/alarm/device/list" -> ezOk().apply { add("data", alarms(device, r)) }
            p == "/api/lapp/video/by/time" -> ezOk().apply { add("data", videos(device, r)) }
            p == "/api/v3/open/cloud/video/cloud/manage" -> {
                device.deletedVideos.addAll(videoTimes(device, r.query["startTime"]?.toLongOrNull() ?: 0, r.query["endTime"]?.toLongOrNull() ?: 0))
                meta()
            }
            else -> throw HttpError(404, ezError("404", "No route ${r.method} $p"))
        }
    }

    /** The camera's current picture: a frame stamped with its serial number and the time. */
    private fun picture(serial: String): Any {
        if (!devices.containsKey(serial)) throw HttpError(404, ezError("20018", "Unknown device"))
        val image = java.awt.image.BufferedImage(320, 180, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = java.awt.Color(40, 60, 80); g.fillRect(0, 0, 320, 180)
        g.color = java.awt.Color.WHITE; g.drawString("$serial ${stamp(System.currentTimeMillis())}", 10, 170)
        g.dispose()
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "jpg", out)
        return Raw("image/jpeg", out.toByteArray())
    }

    private fun deviceInfo(device: Device, sdk: Boolean): Any {
        val s = device.settings
        val data = JsonObject().apply {
            addProperty("deviceSerial", device.serial)
            addProperty("deviceName", device.customName)
            addProperty("model", device.modelName)
            addProperty("deviceType", device.modelName)
            addProperty("status", 1)
            addProperty("defence", (s["defence"] ?: "0").toInt())
            addProperty("offlineNotify", (s["offlineNotify"] ?: "0").toInt())
            addProperty("alarmSoundMode", (s["alarmSound"] ?: "0").toInt())
            addProperty("wifiSignalStrength", 80)
            addProperty("cameraNum", 1)
            addProperty("addTime", device.added)
            add("cameraInfo", JsonArray().apply { add(JsonObject().apply {
                addProperty("deviceSerial", device.serial); addProperty("cameraNo", 1); addProperty("cameraName", device.customName); addProperty("videoLevel", 2)
            }) })
        }
        return if (sdk) JsonObject().apply { add("result", JsonObject().apply { addProperty("code", 200); add("data", data) }) }
        else ezOk().apply { add("data", data) }
    }

    /** The camera records a motion clip when it is added and every EVENT_EVERY ms after. */
    private fun videoTimes(device: Device, from: Long, to: Long): List<Long> {
        val end = minOf(to, System.currentTimeMillis())
        var t = device.added
        val out = mutableListOf<Long>()
        while (t <= end) { if (t >= from && t !in device.deletedVideos) out.add(t); t += EVENT_EVERY }
        return out
    }

    private fun alarms(device: Device, r: Request) = JsonArray().apply {
        videoTimes(device, r.query["startTime"]?.toLongOrNull() ?: 0, r.query["endTime"]?.toLongOrNull() ?: Long.MAX_VALUE).forEach { t ->
            add(JsonObject().apply {
                addProperty("alarmId", "${device.serial}-$t"); addProperty("alarmName", device.customName); addProperty("alarmType", 10000)
                addProperty("alarmTime", t); addProperty("channelNo", 1); addProperty("deviceSerial", device.serial)
                addProperty("alarmPicUrl", "$url/capture/${device.serial}.jpg"); addProperty("isChecked", 0); addProperty("isEncrypt", 0)
                addProperty("preTime", 5); addProperty("delayTime", 25)
            })
        }
    }

    private fun videos(device: Device, r: Request) = JsonArray().apply {
        videoTimes(device, r.query["startTime"]?.toLongOrNull() ?: 0, r.query["endTime"]?.toLongOrNull() ?: Long.MAX_VALUE).forEachIndexed { i, t ->
            add(JsonObject().apply {
                addProperty("id", i + 1); addProperty("deviceSerial", device.serial); addProperty("channelNo", 1)
                addProperty("startTime", t - 5_000); addProperty("endTime", t + 25_000); addProperty("recType", 1)
                addProperty("fileId", "${device.serial}-$t"); addProperty("videoType", 1); addProperty("iStorageVersion", 2)
                addProperty("coverPic", "$url/capture/${device.serial}.jpg")
            })
        }
    }

    // ---------------------------------------------------------------- helpers

    private fun ok(message: String) = JsonObject().apply {
        addProperty("code", "200"); addProperty("msg", message); addProperty("message", message); addProperty("desc", message)
    }

    private fun ezOk() = JsonObject().apply { addProperty("code", "200"); addProperty("msg", "Operation succeeded") }

    private fun meta() = JsonObject().apply { add("meta", JsonObject().apply { addProperty("code", 200); addProperty("message", "OK") }) }

    private fun ezError(code: String, message: String) = JsonObject().apply {
        addProperty("code", code); addProperty("msg", message)
        add("meta", JsonObject().apply { addProperty("code", code.toIntOrNull()); addProperty("message", message) })
    }

    private fun middlewareError(status: Int, code: String, message: String) = JsonObject().apply {
        addProperty("error", message); addProperty("clientMsg", message); addProperty("errorCode", code); addProperty("status", status)
    }

    private fun stamp(t: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(t))

    private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private inner class Request(ex: HttpExchange) {
        val method: String = ex.requestMethod
        val path: String = ex.requestURI.rawPath
        val headers = ex.requestHeaders
        val body: ByteArray = ex.requestBody.readBytes()
        val bodyText get() = String(body, Charsets.UTF_8)
        val query: Map<String, String> = params(ex.requestURI.rawQuery)
        val form: Map<String, String> =
            if (header("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) params(bodyText) else emptyMap()
        val jsonOrNull: JsonObject? get() = runCatching { JsonParser.parseString(bodyText).asJsonObject }.getOrNull()
        val json: JsonObject get() = jsonOrNull ?: throw HttpError(400, middlewareError(400, "SE-400-BODY-01", "JSON body expected"))
        fun <T : JsonElement> json(type: Class<T>): T = gson.fromJson(bodyText, type)
        fun header(name: String): String? = headers.getFirst(name)
        private fun params(s: String?): Map<String, String> = s?.split("&")?.filter { it.isNotEmpty() }?.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        } ?: emptyMap()
    }

    companion object {
        const val URL_PROPERTY = "xsafe.backend.url"
        private const val EVENT_EVERY = 30 * 60 * 1000L

        /** The device models the catalogue lists (labels for the add-camera screens); the app reads AVS-114111 as a 360 (PTZ) camera. */
        private val CATALOGUE = JsonArray().apply {
            listOf("CS-C6N" to "Indoor 360 Camera", "CS-C8C" to "Outdoor Camera", "CS-H8C" to "Outdoor PT Camera", "AVS-114111" to "360 Camera").forEach { (model, name) ->
                add(JsonObject().apply {
                    addProperty("ezvizDeviceType", model); addProperty("middlewareDeviceType", model)
                    addProperty("deviceName", name); addProperty("mobileDeviceType", "CAMERA"); addProperty("deviceGroup", "CAMERA")
                })
            }
        }

        /**
         * Starts the stand-in on this machine (port: system property xsafe.backend.port, else a
         * free one) and points the app's addresses at it.
         */
        @JvmStatic
        fun start(): BackendServer {
            val port = Integer.getInteger("xsafe.backend.port", 0)
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = BackendServer(http)
            http.createContext("/") { ex -> try { server.handle(ex) } finally { ex.close() } }
            http.start()
            System.setProperty(URL_PROPERTY, server.url)
            return server
        }

        /** Runs the stand-in alone: prints its address and serves until stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            println("backend stand-in at ${start().url}")
        }
    }
}
