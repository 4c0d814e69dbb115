/*
 * Turns an event map carried in a Message into one JSON record, stores it through
 * AnalyticsRepository, and may then ask AnalyticsManager to flush. L reads the map and calls
 * sendEvent. sendEvent makes sure a name mapping is loaded into AnalyticsManager.pendingParams,
 * has addDeviceParams fill device, time and counter fields, and then copies the caller's keys,
 * renamed through that mapping. The state shared with other code is AnalyticsManager.pendingParams
 * and deviceInfo, plus the hit counter kept by DeviceIdProvider2. Every exception is caught and
 * ignored, so a failing event is dropped without notice.
 */
package app.analytics4

import android.content.Context
import android.os.Message
import android.util.Log
import app.analytics.DeviceIdProvider2
import app.analytics2.AnalyticsRepository
import app.analytics3.AnalyticsManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * With a null context no event is built or stored, but a verbose handler still enqueues a flush
 * message.
 */
internal class EventHandler(
    val context: Context?,
    val verbose: Boolean
) {
    fun L(msg: Message) {
        try {
            // The event must be a Serializable Map under the "map" key of the message's Bundle; a
            // value that is not a Map fails the cast, and the outer catch drops the message.
            val mapStr = msg.data.getSerializable("map") as Map<String, Any>?
            val mContext = context
            try {
                // sendEvent runs only when context is non-null; otherwise the event is not stored
                // at all.
                mContext?.let { sendEvent(it, mapStr) } ?: mapStr.toString()

                // Flush right away when verbose, otherwise once more than 20 events are stored
                if (verbose || (mContext != null && AnalyticsRepository.getEntityCount(mContext) > 20)) {
                    val mMessage = Message()
                    // The flush request is a new Message with no data: code 5 for a verbose
                    // handler, code 6 when the count threshold triggered it.
                    mMessage.what = if (verbose) 5 else 6
                    AnalyticsManager.instance.enqueueMessage(mMessage)
                }
            } catch (e: Exception) {
                e.message
            }
        } catch (e: Exception) {
            e.message
        }
    }

    // Loads the parameter name mapping once, from the stored copy or the built-in default
    fun loadMapping(context: Context) {
            val codec: Gson = Gson()
            val type = MappingTypeToken().type
            try {
                // The preferences are read only while pendingParams is null, so once a mapping is
                // set, later calls skip this block; a stored mapping, such as the one SyncHandler
                // saves under "mapping" in the same preferences file, takes priority over the
                // built-in JSON.
                if (AnalyticsManager.pendingParams == null) {
                var mappingString: String? = context.applicationContext
                    .getSharedPreferences("airtel_analytics_v2", Context.MODE_PRIVATE)
                    .getString("mapping", null)
                if (mappingString != null) {
                    // If the stored text fails to parse, the exception is caught before the
                    // default is tried; pendingParams stays null, events keep their long keys, and
                    // the next call reads the preferences again.
                    AnalyticsManager.pendingParams = codec.fromJson(mappingString, type)
                } else {
                    // Load default json
                    mappingString =
                        "{\"subCategory\":\"p46\",\"previousPageName\":\"ppn\",\"addressSelectionType\":\"p34\",\"leadName\":\"p12\",\"userHierarchy\":\"e9\",\"secondaryNumberType\":\"p21\",\"planName\":\"p5\",\"language\":\"lg\",\"isMember\":\"e49\",\"cityChanged\":\"p42\",\"deviceId\":\"p41\",\"connectionType\":\"e40\",\"savedCards\":\"e44\",\"offerSource\":\"e29\",\"secondaryAddedAccounts\":\"e46\",\"paymentStack\":\"p3\",\"isHighRise\":\"p33\",\"feasibilityBucket\":\"e10\",\"speechIcon\":\"e47\",\"leadId\":\"e8\",\"deviceType\":\"p6\",\"pincode\":\"e33\",\"cityResolutionType\":\"e4\",\"citySource\":\"e35\",\"journey\":\"e26\",\"upgrade\":\"p36\",\"numberOfFloors\":\"e39\",\"thirdPartyPartnerId\":\"p18\",\"targetPlan\":\"e43\",\"pageVersion\":\"p31\",\"childMsisdn\":\"p30\",\"transactionId\":\"e23\",\"vasCode\":\"e37\",\"accountId\":\"p24\",\"notificationMessageId\":\"e14\",\"contentGenre\":\"e28\",\"contentSource\":\"e6\",\"leadEmail\":\"p14\",\"contentLanguage\":\"e19\",\"offerId\":\"e30\",\"primaryNumberType\":\"p20\",\"circle\":\"e25\",\"contentPackageId\":\"e48\",\"notificationStatus\":\"e13\",\"cityAutoPick\":\"e34\",\"gender\":\"p38\",\"publicWifiAttach\":\"e12\",\"secondaryMsisdn\":\"e21\",\"customerSegmentId\":\"e42\",\"customerTier\":\"e27\",\"customCampaignId\":\"e3\",\"feedUserType\":\"p8\",\"error\":\"e32\",\"contentPercentage\":\"e16\",\"paymentType\":\"e24\",\"leadAddress\":\"p13\",\"metaData\":\"p35\",\"oneAirtelsLob\":\"p9\",\"basePackId\":\"e38\",\"slotTime\":\"e41\",\"leadExtraData\":\"p26\",\"abVariable\":\"p10\",\"msisdn\":\"e20\",\"serviceId\":\"e15\",\"map\":\"e7\",\"planRental\":\"p4\",\"arp\":\"p27\",\"primaryLob\":\"p23\",\"thanksBenefitDetails\":\"p11\",\"homepageCitySelection\":\"p44\",\"secondaryLob\":\"p22\",\"os\":\"e5\",\"googleClickKeyword\":\"e18\",\"googleClickId\":\"e11\",\"bundleId\":\"p16\",\"cardType\":\"e31\",\"airtelWeekend\":\"p32\",\"leadRtn\":\"e36\",\"primaryAddedAccounts\":\"e45\",\"slotDate\":\"p0\",\"partnerId\":\"p19\",\"childSimType\":\"p47\",\"category\":\"p45\",\"couponCode\":\"p25\",\"cmsPageId\":\"p40\",\"browserHeight\":\"bh\",\"isUserLoggedIn\":\"isuli\",\"visitorId\":\"vid\",\"eVar9\":\"e9\",\"eVar8\":\"e8\",\"eVar7\":\"e7\",\"eVar6\":\"e6\",\"eVar5\":\"e5\",\"eVar4\":\"e4\",\"eVar3\":\"e3\",\"eVar2\":\"e2\",\"feedData1\":\"fd1\",\"feedData3\":\"fd3\",\"feedData2\":\"fd2\",\"feedData5\":\"fd5\",\"feedData4\":\"fd4\",\"osVersion\":\"osv\",\"eVar1\":\"e1\",\"eVar0\":\"e0\",\"correlationId\":\"cid\",\"sessionId\":\"sid\",\"colorDepth\":\"cd\",\"internalCampaignId\":\"iCamId\",\"prop40\":\"p40\",\"deviceName\":\"dn\",\"prop39\":\"p39\",\"extraData8\":\"ed8\",\"prop38\":\"p38\",\"extraData9\":\"ed9\",\"networkSpeed\":\"ns\",\"extraData6\":\"ed6\",\"extraData7\":\"ed7\",\"extraData4\":\"ed4\",\"extraData5\":\"ed5\",\"extraData2\":\"ed2\",\"extraData3\":\"ed3\",\"prop31\":\"p31\",\"prop30\":\"p30\",\"extraData1\":\"ed1\",\"prop33\":\"p33\",\"prop32\":\"p32\",\"prop35\":\"p35\",\"prop34\":\"p34\",\"prop37\":\"p37\",\"prop36\":\"p36\",\"utm_campaign\":\"uc\",\"prop49\":\"p49\",\"prop42\":\"p42\",\"prop41\":\"p41\",\"prop44\":\"p44\",\"prop43\":\"p43\",\"prop46\":\"p46\",\"prop45\":\"p45\",\"prop48\":\"p48\",\"utm_source\":\"us\",\"prop47\":\"p47\",\"internal_source\":\"uis\",\"referrer\":\"r\",\"eVar23\":\"e23\",\"eVar22\":\"e22\",\"appVersion\":\"av\",\"eVar21\":\"e21\",\"eVar20\":\"e20\",\"eVar27\":\"e27\",\"eVar26\":\"e26\",\"eVar25\":\"e25\",\"eVar24\":\"e24\",\"eVar29\":\"e29\",\"eVar28\":\"e28\",\"eVar30\":\"e30\",\"isAppUser\":\"isau\",\"eVar34\":\"e34\",\"eVar33\":\"e33\",\"eVar32\":\"e32\",\"eVar31\":\"e31\",\"eVar38\":\"e38\",\"eVar37\":\"e37\",\"campaignId\":\"camId\",\"ctaTS\":\"ct\",\"eVar36\":\"e36\",\"eVar35\":\"e35\",\"eVar39\":\"e39\",\"pageLoadTS\":\"pt\",\"eVar41\":\"e41\",\"eVar40\":\"e40\",\"extraData19\":\"ed19\",\"extraData17\":\"ed17\",\"extraData18\":\"ed18\",\"prop17\":\"p17\",\"prop16\":\"p16\",\"prop19\":\"p19\",\"prop18\":\"p18\",\"prop11\":\"p11\",\"extraData20\":\"ed20\",\"prop10\":\"p10\",\"prop13\":\"p13\",\"prop12\":\"p12\",\"prop15\":\"p15\",\"prop14\":\"p14\",\"eVar12\":\"e12\",\"eVar11\":\"e11\",\"eVar10\":\"e10\",\"eVar16\":\"e16\",\"eVar15\":\"e15\",\"eVar14\":\"e14\",\"eVar13\":\"e13\",\"eVar19\":\"e19\",\"prop9\":\"p9\",\"eVar18\":\"e18\",\"prop8\":\"p8\",\"eVar17\":\"e17\",\"prop7\":\"p7\",\"osName\":\"os\",\"prop6\":\"p6\",\"prop5\":\"p5\",\"prop4\":\"p4\",\"prop3\":\"p3\",\"prop28\":\"p28\",\"prop2\":\"p2\",\"prop27\":\"p27\",\"prop1\":\"p1\",\"prop0\":\"p0\",\"prop29\":\"p29\",\"internal_medium\":\"uim\",\"prop20\":\"p20\",\"prop22\":\"p22\",\"prop21\":\"p21\",\"prop24\":\"p24\",\"prop23\":\"p23\",\"prop26\":\"p26\",\"browserWidth\":\"bw\",\"prop25\":\"p25\",\"utm_medium\":\"um\",\"navigationstartTS\":\"nt\",\"extraData11\":\"ed11\",\"extraData12\":\"ed12\",\"userType\":\"ut\",\"extraData10\":\"ed10\",\"extraData15\":\"ed15\",\"extraData16\":\"ed16\",\"extraData13\":\"ed13\",\"extraData14\":\"ed14\",\"eVar45\":\"e45\",\"eVar44\":\"e44\",\"eVar43\":\"e43\",\"eVar42\":\"e42\",\"eVar49\":\"e49\",\"eVar48\":\"e48\",\"timezone\":\"tz\",\"eVar47\":\"e47\",\"eVar46\":\"e46\",\"currentPageName\":\"cpn\",\"domContentLoadTS\":\"dt\",\"cookieSupport\":\"cs\",\"internal_campaign\":\"uic\"}"
                    // Several long names share one short key here, for example "userHierarchy" and
                    // "eVar9" both map to "e9", and "os" maps to "e5" while "osName" maps to "os".
                    AnalyticsManager.pendingParams = codec.fromJson(mappingString, type)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun sendEvent(context: Context, paramsMap: Map<String, Any>?) {
        try {
            loadMapping(context)
            val toFinal3 = HashMap<String, Any?>()
            addDeviceParams(toFinal3, paramsMap)
            if (paramsMap != null) {
                val `pendingParams` = AnalyticsManager.pendingParams

                // Mapped keys are replaced by their short name, which a device param already set keeps
                for ((key, value) in paramsMap) {
                    // A key not in the mapping is copied as it is and overwrites a device field of
                    // the same name; with the built-in mapping, a caller's "platform" replaces
                    // "android".
                    if ((`pendingParams` == null) || (!`pendingParams`.containsKey(key))) {
                        toFinal3[key] = value
                    } else {
                        val event = `pendingParams`[key]
                        // A mapping entry whose value is null drops the caller's key entirely.
                        if (event != null) {
                            // A mapped key is written only if its short key is still missing or
                            // null, so device fields win. When deviceInfo is set, a caller's "os"
                            // maps to "e5", which addDeviceParams already filled, and the caller's
                            // value is dropped. If two caller keys map to one short key, the first
                            // one iterated wins.
                            if (!toFinal3.containsKey(event)) {
                                toFinal3[event] = value
                            } else if (toFinal3[event] == null) {
                                toFinal3[event] = value
                            }
                        }
                    }
                }
            }
            val mGson: Gson = GsonBuilder().create()
            // With Gson's default settings, map entries whose value is null are left out of the
            // JSON.
            val sendThis = mGson.toJson(toFinal3)
            if (!sendThis.isNullOrEmpty()) {
                Log.i("AnalyticsV2", sendThis)
            }

            // The insert runs whether or not the log line was written; a failure here is swallowed
            // by the catch below.
            AnalyticsRepository.insertJsonStrings(context, sendThis)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Writes fixed short keys taken from AnalyticsManager.deviceInfo; when deviceInfo is null
     * nothing is added, and the record holds only the caller's keys.
     */
    fun addDeviceParams(toFinal: HashMap<String, Any?>, paramsMap: Map<String, Any>?) {
        val deviceData = AnalyticsManager.deviceInfo
        if (deviceData != null) {
            val locale: Locale = Locale.ENGLISH
            var value: String? = deviceData.visitorId
            // Missing text fields become empty strings rather than being left out, so these keys
            // are present whenever deviceInfo is set.
            toFinal.put("vid", value ?: "")

            value = deviceData.osVersion
            toFinal.put("osv", value ?: "")

            value = deviceData.os
            toFinal.put("e5", value ?: "")

            var intValue: Int = deviceData.height
            toFinal.put("bh", intValue.toString())

            intValue = deviceData.width
            toFinal.put("bw", intValue.toString())

            value = deviceData.osName
            toFinal.put("os", value?.lowercase(locale) ?: "")

            // A single Date is read, so nt, pt and ct hold the same epoch-millisecond text, while
            // dt is fixed at "0".
            val mDate = Date()
            value = mDate.getTime().toString()
            toFinal.put("nt", value)
            toFinal.put("dt", "0")
            toFinal.put("pt", mDate.getTime().toString())
            toFinal.put("ct", mDate.getTime().toString())

            value = deviceData.timeZone
            toFinal.put("tz", value?.lowercase(locale) ?: "")

            toFinal.put("platform", "android")

            value = deviceData.deviceName
            toFinal.put("dn", value?.lowercase(locale) ?: "")

            value = deviceData.appVersion
            toFinal.put("av", value?.lowercase(locale) ?: "")

            val eventActionValue = paramsMap?.get("eventAction")
            var eventAction: String?
            if (eventActionValue != null) {
                eventAction = eventActionValue.toString()
                eventAction = eventAction.lowercase(locale)
            }

            // p41 comes from the caller's map under its short key, lowercased. When context is
            // set, this field exists before the caller's keys are copied, so a caller's
            // "deviceId", which the built-in mapping sends to p41, does not replace it.
            val p41Value = paramsMap?.get("p41")
            var p41: String? = null
            if (p41Value != null) {
                p41 = p41Value.toString()
                p41 = p41.lowercase(locale)
            }
            (context ?: return).also { toFinal.put("p41", p41 ?: "") }

            // SimpleDateFormat gets no time zone, so eventDate and eventTs are in the device's
            // local zone; only the locale is fixed.
            val parser = SimpleDateFormat("yyyy-MM-dd", locale)
            var formatterValue = parser.format(mDate)
            toFinal.put("eventDate", formatterValue)

            formatterValue = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(mDate)
            toFinal.put("eventTs", formatterValue)

            val provider = DeviceIdProvider2.getSharedInstance(context)

            if (provider != null) {
                // Each built record raises the shared hit counter by one and saves it under
                // user_hit_number; apply writes to disk asynchronously.
                `provider`.hitNumber++
                val editor = `provider`.editor
                editor?.putInt("user_hit_number", `provider`.hitNumber)
                editor?.apply()
            }
            val hitNumber = provider?.hitNumber
            // Without a provider, hitNumber is null and the field holds the text "null";
            // visitNumber below behaves the same way.
            toFinal.put("hitNumber", hitNumber.toString())

            val visitNumber = DeviceIdProvider2.getSharedInstance(context)?.visitNumber

            toFinal.put("visitNumber", visitNumber.toString())

            val s = deviceData.buildNumber.toString()
            val lowercase = s.lowercase(locale)
            toFinal.put("appNumber", lowercase)
        }
    }
}
