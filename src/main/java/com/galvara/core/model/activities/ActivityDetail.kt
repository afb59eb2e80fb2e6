/*
 * Models an activity entry's detail as a closed set of variants, one per consultation or order
 * state, and makes each variant Parcelable by hand. Each variant's writeToParcel appends its
 * fields in a fixed sequence, and its companion CREATOR reads them back in exactly that sequence,
 * so the two methods of one variant form a single format that must change together. Enums travel
 * as their name strings, lists as an Int count followed by the elements, and nested objects either
 * through their own creator with no header or, for OrderItem lists in the pharmacist and approval
 * variants, through writeParcelable/readParcelable, which also record the concrete class.
 */
package com.galvara.core.model.activities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.core.model.order.DeliveryStatus

/**
 * Sealed root: the type tag is fixed by each subclass's constructor call and is never written to a
 * parcel. An unparcelled object gets its tag back only because the CREATOR that runs builds the
 * matching subclass, so the bytes alone never say which variant they hold. Each of the fifteen
 * ActivityDetailType constants is passed by exactly one subclass below.
 */
sealed class ActivityDetail(val type: ActivityDetailType): Parcelable {
    /**
     * Tags the variants. ConsultationOnlyDone uses CONSULTATION_DONE and ConsultationPresDone uses
     * CONSULTATION_DONE_WITH_PRESCRIPTION. Because no parcel carries this tag, renaming or
     * reordering the constants does not change any parcel layout.
     */
    enum class ActivityDetailType {
        PRE_CONSULTATION,
        CONSULTATION_FAILED,
        CONSULTATION_SUMMARIZING,
        CONSULTATION_DONE,
        CONSULTATION_DONE_WITH_PRESCRIPTION,
        CONSULTATION_FINISHED,
        PHARMACIST_CONSULTATION,
        ORDER_PAID_ORDER,
        ORDER_UNPAID_ORDER,
        ORDER_EXPIRED_UNPAID_ORDER,
        ORDER_UNPAID_PHARMACIST_CHAT,
        ORDER_EXPIRED_UNPAID_PHARMACIST_CHAT,
        ORDER_PAID_PHARMACIST_CHAT,
        REJECTED_ORDER,
        PENDING_APPROVAL_ORDER;
    }

    /**
     * Booking variant that carries a time span, channel, fee, optional symptom, doctor and
     * documents. For two documents its parcel holds: String, Long, Long, channel name, Double,
     * String or null, the DoctorInfo fields, Int 2, then the two documents' fields. The documents
     * default of emptyList() only affects constructor callers; the parcel always carries a count.
     */
    data class PreConsultation(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val symptom: String?,
        val doctorInfo: DoctorInfo,
        val documents: List<ActivityDocument> = emptyList()
    ): ActivityDetail(type = ActivityDetailType.PRE_CONSULTATION) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<PreConsultation> = object : Parcelable.Creator<PreConsultation> {
                // Kotlin evaluates named arguments in the order they appear at the call site, so
                // this argument list is the read order and must mirror writeToParcel. The !! on
                // bookingId throws NullPointerException if a null was written there. valueOf
                // throws IllegalArgumentException for a name that is not a ConsultationType
                // constant. DoctorInfo is read inline with no class header. A document count of 0
                // gives an empty range and therefore an empty list.
                override fun createFromParcel(source: Parcel): PreConsultation = PreConsultation(
                    bookingId = source.readString()!!,
                    consultationStartTime = source.readLong(),
                    consultationEndTime = source.readLong(),
                    consultationChannel = ConsultationType.valueOf(source.readString()!!),
                    consultationFee = source.readDouble(),
                    symptom = source.readString(),
                    doctorInfo = DoctorInfo.CREATOR.createFromParcel(source),
                    documents = (0 until source.readInt()).map { ActivityDocument.CREATOR.createFromParcel(source) }
                )

                // Required by Parcelable.Creator so that typed arrays of this variant can be
                // allocated. Every slot starts out null.
                override fun newArray(size: Int): Array<PreConsultation?> = arrayOfNulls(size)
            }
        }

        /**
         * 0 means none of the written fields is a file descriptor.
         */
        override fun describeContents(): Int = 0

        /**
         * Inside with(dest), the bare writeX calls and `this` both refer to dest, so doctorInfo
         * and each document append their own bytes directly after the preceding fields. The
         * document count goes first so that the reader knows how many elements to consume.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(bookingId)
            writeLong(consultationStartTime)
            writeLong(consultationEndTime)
            writeString(consultationChannel.name)
            writeDouble(consultationFee)
            writeString(symptom)
            doctorInfo.writeToParcel(this, flags)
            writeInt(documents.size)
            documents.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Same fields and same byte layout as PreConsultation; only the tag differs. The two creators
     * could read each other's bytes without error, so which variant comes back depends entirely on
     * which CREATOR is chosen.
     */
    data class ConsultationFailed(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val symptom: String?,
        val doctorInfo: DoctorInfo,
        val documents: List<ActivityDocument> = emptyList()
    ): ActivityDetail(type = ActivityDetailType.CONSULTATION_FAILED) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ConsultationFailed> = object : Parcelable.Creator<ConsultationFailed> {
                // Reads the ConsultationFailed layout in write order. symptom is the only String
                // read without !!, because it alone is declared nullable.
                override fun createFromParcel(source: Parcel): ConsultationFailed = ConsultationFailed(
                    bookingId = source.readString()!!,
                    consultationStartTime = source.readLong(),
                    consultationEndTime = source.readLong(),
                    consultationChannel = ConsultationType.valueOf(source.readString()!!),
                    consultationFee = source.readDouble(),
                    symptom = source.readString(),
                    doctorInfo = DoctorInfo.CREATOR.createFromParcel(source),
                    documents = (0 until source.readInt()).map { ActivityDocument.CREATOR.createFromParcel(source) }
                )

                override fun newArray(size: Int): Array<ConsultationFailed?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * writeString accepts null and readString returns it as null, which is how a missing
         * symptom survives the round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(bookingId)
            writeLong(consultationStartTime)
            writeLong(consultationEndTime)
            writeString(consultationChannel.name)
            writeDouble(consultationFee)
            writeString(symptom)
            doctorInfo.writeToParcel(this, flags)
            writeInt(documents.size)
            documents.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Third variant sharing the PreConsultation field set and layout under its own tag.
     */
    data class ConsultationSummarizing(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val symptom: String?,
        val doctorInfo: DoctorInfo,
        val documents: List<ActivityDocument> = emptyList()
    ): ActivityDetail(type = ActivityDetailType.CONSULTATION_SUMMARIZING) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ConsultationSummarizing> = object : Parcelable.Creator<ConsultationSummarizing> {
                // Trace with no documents: after the DoctorInfo fields the reader takes Int 0, so
                // `0 until 0` is empty and documents becomes an empty list. No further bytes are
                // consumed.
                override fun createFromParcel(source: Parcel): ConsultationSummarizing = ConsultationSummarizing(
                    bookingId = source.readString()!!,
                    consultationStartTime = source.readLong(),
                    consultationEndTime = source.readLong(),
                    consultationChannel = ConsultationType.valueOf(source.readString()!!),
                    consultationFee = source.readDouble(),
                    symptom = source.readString(),
                    doctorInfo = DoctorInfo.CREATOR.createFromParcel(source),
                    documents = (0 until source.readInt()).map { ActivityDocument.CREATOR.createFromParcel(source) }
                )

                override fun newArray(size: Int): Array<ConsultationSummarizing?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(bookingId)
            writeLong(consultationStartTime)
            writeLong(consultationEndTime)
            writeString(consultationChannel.name)
            writeDouble(consultationFee)
            writeString(symptom)
            doctorInfo.writeToParcel(this, flags)
            writeInt(documents.size)
            documents.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Shorter layout with no times, channel or fee, and with a required doctorNote. Its bytes are
     * not compatible with the other consultation variants.
     */
    data class ConsultationOnlyDone(
        val bookingId: String,
        val symptom: String?,
        val doctorNote: String,
        val doctorInfo: DoctorInfo,
        val documents: List<ActivityDocument> = emptyList()
    ): ActivityDetail(type = ActivityDetailType.CONSULTATION_DONE) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ConsultationOnlyDone> = object : Parcelable.Creator<ConsultationOnlyDone> {
                // symptom and doctorNote are adjacent Strings, so their order matters. If the two
                // reads were swapped, a null symptom would land in doctorNote and the !! would
                // throw, while two non-null values would be silently exchanged.
                override fun createFromParcel(source: Parcel): ConsultationOnlyDone = ConsultationOnlyDone(
                    bookingId = source.readString()!!,
                    symptom = source.readString(),
                    doctorNote = source.readString()!!,
                    doctorInfo = DoctorInfo.CREATOR.createFromParcel(source),
                    documents = (0 until source.readInt()).map { ActivityDocument.CREATOR.createFromParcel(source) }
                )

                override fun newArray(size: Int): Array<ConsultationOnlyDone?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Writes bookingId, symptom, doctorNote, the doctor and the documents, in the order the
         * creator reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(bookingId)
            writeString(symptom)
            writeString(doctorNote)
            doctorInfo.writeToParcel(this, flags)
            writeInt(documents.size)
            documents.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Adds a required doctorNote and a prescription list to the booking fields. The parcel
     * therefore carries two counted lists, prescriptions first and documents second.
     */
    data class ConsultationFinished(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val doctorNote: String,
        val symptom: String?,
        val doctorInfo: DoctorInfo,
        val prescriptions: List<Prescription>,
        val documents: List<ActivityDocument> = emptyList()
    ): ActivityDetail(type = ActivityDetailType.CONSULTATION_FINISHED) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ConsultationFinished> = object : Parcelable.Creator<ConsultationFinished> {
                // parcelableCreator comes from kotlinx.parcelize and resolves Prescription's
                // creator. Because it sits inside the lambda, it is resolved once per element. The
                // prescription count is read only after DoctorInfo, and the document count only
                // after the last prescription, because each readInt happens as its own argument is
                // evaluated.
                override fun createFromParcel(source: Parcel): ConsultationFinished = ConsultationFinished(
                    bookingId = source.readString()!!,
                    consultationStartTime = source.readLong(),
                    consultationEndTime = source.readLong(),
                    consultationChannel = ConsultationType.valueOf(source.readString()!!),
                    consultationFee = source.readDouble(),
                    doctorNote = source.readString()!!,
                    symptom = source.readString(),
                    doctorInfo = DoctorInfo.CREATOR.createFromParcel(source),
                    prescriptions = (0 until source.readInt()).map { parcelableCreator<Prescription>().createFromParcel(source) },
                    documents = (0 until source.readInt()).map { ActivityDocument.CREATOR.createFromParcel(source) }
                )

                // Allocates the typed array the Creator contract requires; every slot starts out
                // null.
                override fun newArray(size: Int): Array<ConsultationFinished?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Trace with two prescriptions and one document: the tail after DoctorInfo is Int 2, P1,
         * P2, Int 1, D1. Each count must directly precede its own elements for the creator's two
         * range reads to line up.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(bookingId)
            writeLong(consultationStartTime)
            writeLong(consultationEndTime)
            writeString(consultationChannel.name)
            writeDouble(consultationFee)
            writeString(doctorNote)
            writeString(symptom)
            doctorInfo.writeToParcel(this, flags)
            writeInt(prescriptions.size)
            prescriptions.forEach { it.writeToParcel(this, flags) }
            writeInt(documents.size)
            documents.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Same as ConsultationFinished plus prescriptionExpiredAt, which sits between the DoctorInfo
     * fields and the prescription count.
     */
    data class ConsultationPresDone(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val consultationChannel: ConsultationType,
        val consultationFee: Double,
        val doctorNote: String,
        val symptom: String?,
        val doctorInfo: DoctorInfo,
        val prescriptionExpiredAt: Long,
        val prescriptions: List<Prescription>,
        val documents: List<ActivityDocument> = emptyList()
    ): ActivityDetail(type = ActivityDetailType.CONSULTATION_DONE_WITH_PRESCRIPTION) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ConsultationPresDone> = object : Parcelable.Creator<ConsultationPresDone> {
                // prescriptionExpiredAt is read right after DoctorInfo. Moving either the read or
                // the write would make the reader take that Long's bytes as the prescription
                // count, shifting everything that follows.
                override fun createFromParcel(source: Parcel): ConsultationPresDone = ConsultationPresDone(
                    bookingId = source.readString()!!,
                    consultationStartTime = source.readLong(),
                    consultationEndTime = source.readLong(),
                    consultationChannel = ConsultationType.valueOf(source.readString()!!),
                    consultationFee = source.readDouble(),
                    doctorNote = source.readString()!!,
                    symptom = source.readString(),
                    doctorInfo = DoctorInfo.CREATOR.createFromParcel(source),
                    prescriptionExpiredAt = source.readLong(),
                    prescriptions = (0 until source.readInt()).map { parcelableCreator<Prescription>().createFromParcel(source) },
                    documents = (0 until source.readInt()).map { ActivityDocument.CREATOR.createFromParcel(source) }
                )

                override fun newArray(size: Int): Array<ConsultationPresDone?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Mirrors the creator above: a Long expiry, then two counted lists.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(bookingId)
            writeLong(consultationStartTime)
            writeLong(consultationEndTime)
            writeString(consultationChannel.name)
            writeDouble(consultationFee)
            writeString(doctorNote)
            writeString(symptom)
            doctorInfo.writeToParcel(this, flags)
            writeLong(prescriptionExpiredAt)
            writeInt(prescriptions.size)
            prescriptions.forEach { it.writeToParcel(this, flags) }
            writeInt(documents.size)
            documents.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Pharmacist variant holding only the booking id, the time span, the doctor and the
     * prescriptions. There is no channel, fee, symptom, note or document list.
     */
    data class ConsultationPharma(
        val bookingId: String,
        val consultationStartTime: Long,
        val consultationEndTime: Long,
        val doctorInfo: DoctorInfo,
        val prescriptions: List<Prescription>
    ): ActivityDetail(type = ActivityDetailType.PHARMACIST_CONSULTATION) {
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ConsultationPharma> = object : Parcelable.Creator<ConsultationPharma> {
                // Reads the shortest consultation layout. The prescription count comes immediately
                // after the DoctorInfo fields.
                override fun createFromParcel(source: Parcel): ConsultationPharma = ConsultationPharma(
                    bookingId = source.readString()!!,
                    consultationStartTime = source.readLong(),
                    consultationEndTime = source.readLong(),
                    doctorInfo = DoctorInfo.CREATOR.createFromParcel(source),
                    prescriptions = (0 until source.readInt()).map { parcelableCreator<Prescription>().createFromParcel(source) }
                )

                override fun newArray(size: Int): Array<ConsultationPharma?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * The prescription count is written before the elements; with an empty list only Int 0
         * follows the doctor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(bookingId)
            writeLong(consultationStartTime)
            writeLong(consultationEndTime)
            doctorInfo.writeToParcel(this, flags)
            writeInt(prescriptions.size)
            prescriptions.forEach { it.writeToParcel(this, flags) }
        }
    }

    /**
     * Order variant whose items are declared as the general OrderItem type. Each item therefore
     * goes through writeParcelable, which also records the item's class, so the concrete subtype
     * can be restored on read.
     */
    data class PendingApprovalOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem>,
        val orderTotalPrice: Double,
        val createdAt: Long,
    ): ActivityDetail(type = ActivityDetailType.PENDING_APPROVAL_ORDER) {
        companion object {
            // used by framework Parcel factory
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<PendingApprovalOrder> =
                object : Parcelable.Creator<PendingApprovalOrder> {
                    // Reads the items first, then the total and the creation time, mirroring
                    // writeToParcel.
                    override fun createFromParcel(source: Parcel): PendingApprovalOrder =
                        PendingApprovalOrder(
                            orderRefCode = source.readString()!!,
                            orderItems =
                            (0 until source.readInt()).map {
                                // readParcelable needs a class loader that can see the app's
                                // classes to resolve the class name written by writeParcelable, so
                                // the loader of this class is passed. The !! throws if an entry
                                // decodes to null.
                                source.readParcelable<OrderItem>(PendingApprovalOrder::class.java.classLoader)!!
                            },
                            orderTotalPrice = source.readDouble(),
                            createdAt = source.readLong(),
                        )

                    // Allocates the typed array the Creator contract requires; every slot starts
                    // out null.
                    override fun newArray(size: Int): Array<PendingApprovalOrder?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        /**
         * 0 means none of the written fields is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each item is written as its class name plus its fields, so this layout is not
         * interchangeable with the CommonItem lists further down, which carry no class name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(orderRefCode)
                writeInt(orderItems.size)
                orderItems.forEach { item -> writeParcelable(item, flags) }
                writeDouble(orderTotalPrice)
                writeLong(createdAt)
            }
        }
    }

    /**
     * PendingApprovalOrder's layout with a nullable rejectionReason appended at the end.
     */
    data class RejectedOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem>,
        val orderTotalPrice: Double,
        val createdAt: Long,
        val rejectionReason: String?
    ): ActivityDetail(type = ActivityDetailType.REJECTED_ORDER) {
        companion object {
            // used by framework Parcel factory
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<RejectedOrder> =
                object : Parcelable.Creator<RejectedOrder> {
                    // rejectionReason is read last without !!, so a null written there comes back
                    // as null.
                    override fun createFromParcel(source: Parcel): RejectedOrder =
                        RejectedOrder(
                            orderRefCode = source.readString()!!,
                            orderItems =
                            (0 until source.readInt()).map {
                                source.readParcelable<OrderItem>(RejectedOrder::class.java.classLoader)!!
                            },
                            orderTotalPrice = source.readDouble(),
                            createdAt = source.readLong(),
                            rejectionReason = source.readString()
                        )

                    override fun newArray(size: Int): Array<RejectedOrder?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the PendingApprovalOrder fields and then rejectionReason last, in the order the
         * creator reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(orderRefCode)
                writeInt(orderItems.size)
                orderItems.forEach { item -> writeParcelable(item, flags) }
                writeDouble(orderTotalPrice)
                writeLong(createdAt)
                writeString(rejectionReason)
            }
        }
    }

    /**
     * Pharmacist-chat order awaiting payment. The items are general OrderItems written with their
     * class names, followed by the creation time, expiry time, total, and then the approver
     * written inline with no header.
     */
    data class UnpaidPharmaOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem>,
        val createdAt: Long,
        val expiredAt: Long,
        val orderTotalPrice: Double,
        val approver: Approver
    ): ActivityDetail(type = ActivityDetailType.ORDER_UNPAID_PHARMACIST_CHAT) {
        companion object {
            // used by framework Parcel factory
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<UnpaidPharmaOrder> =
                object : Parcelable.Creator<UnpaidPharmaOrder> {
                    // createdAt and expiredAt are two adjacent Longs. Swapping their reads would
                    // raise no error and would silently exchange the two times. The approver is
                    // read last through its parcelize creator.
                    override fun createFromParcel(source: Parcel): UnpaidPharmaOrder =
                        UnpaidPharmaOrder(
                            orderRefCode = source.readString()!!,
                            orderItems =
                            (0 until source.readInt()).map {
                                source.readParcelable<OrderItem>(UnpaidPharmaOrder::class.java.classLoader)!!
                            },
                            createdAt = source.readLong(),
                            expiredAt = source.readLong(),
                            orderTotalPrice = source.readDouble(),
                            approver = parcelableCreator<Approver>().createFromParcel(source)
                        )

                    override fun newArray(size: Int): Array<UnpaidPharmaOrder?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * approver.writeToParcel appends the approver's fields without a class name, which matches
         * the reader calling Approver's creator directly.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(orderRefCode)
                writeInt(orderItems.size)
                orderItems.forEach { item -> writeParcelable(item, flags) }
                writeLong(createdAt)
                writeLong(expiredAt)
                writeDouble(orderTotalPrice)
                approver.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Same fields and byte layout as UnpaidPharmaOrder under the expired tag.
     */
    data class ExpiredUnpaidPharmaOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem>,
        val createdAt: Long,
        val expiredAt: Long,
        val orderTotalPrice: Double,
        val approver: Approver
    ): ActivityDetail(type = ActivityDetailType.ORDER_EXPIRED_UNPAID_PHARMACIST_CHAT) {
        companion object {
            // used by framework Parcel factory
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ExpiredUnpaidPharmaOrder> =
                object : Parcelable.Creator<ExpiredUnpaidPharmaOrder> {
                    // Reads the ExpiredUnpaidPharmaOrder layout, which matches UnpaidPharmaOrder's
                    // field for field.
                    override fun createFromParcel(source: Parcel): ExpiredUnpaidPharmaOrder =
                        ExpiredUnpaidPharmaOrder(
                            orderRefCode = source.readString()!!,
                            orderItems =
                            (0 until source.readInt()).map {
                                source.readParcelable<OrderItem>(ExpiredUnpaidPharmaOrder::class.java.classLoader)!!
                            },
                            createdAt = source.readLong(),
                            expiredAt = source.readLong(),
                            orderTotalPrice = source.readDouble(),
                            approver = parcelableCreator<Approver>().createFromParcel(source)
                        )

                    override fun newArray(size: Int): Array<ExpiredUnpaidPharmaOrder?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the items with their class names, then the two times, the total and the approver
         * inline, mirroring the creator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(orderRefCode)
                writeInt(orderItems.size)
                orderItems.forEach { item -> writeParcelable(item, flags) }
                writeLong(createdAt)
                writeLong(expiredAt)
                writeDouble(orderTotalPrice)
                approver.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Non-pharmacist unpaid order. The items are typed as OrderItem.CommonItem and written with no
     * class name, so every element must be a CommonItem and nothing else can be read back.
     */
    data class UnpaidOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem.CommonItem>,
        val createdAt: Long,
        val expiredAt: Long,
        val orderTotalPrice: Double,
    ): ActivityDetail(type = ActivityDetailType.ORDER_UNPAID_ORDER) {
        companion object {
            // used by framework Parcel factory
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<UnpaidOrder> =
                object : Parcelable.Creator<UnpaidOrder> {
                    // The item count is read first, then that many CommonItems, then the two Longs
                    // and the total.
                    override fun createFromParcel(source: Parcel): UnpaidOrder =
                        UnpaidOrder(
                            orderRefCode = source.readString()!!,
                            orderItems = (0 until source.readInt()).map {
                                // Calls the CommonItem creator directly and does not use
                                // readParcelable, because the writer emits only each item's fields
                                // and no class header.
                                parcelableCreator<OrderItem.CommonItem>().createFromParcel(source)
                            },
                            createdAt = source.readLong(),
                            expiredAt = source.readLong(),
                            orderTotalPrice = source.readDouble(),
                        )

                    override fun newArray(size: Int): Array<UnpaidOrder?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Trace with three items: String ref, Int 3, three CommonItem bodies, Long createdAt, Long
         * expiredAt, Double total.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(orderRefCode)
                writeInt(orderItems.size)
                orderItems.forEach { item -> item.writeToParcel(dest, flags) }
                writeLong(createdAt)
                writeLong(expiredAt)
                writeDouble(orderTotalPrice)
            }
        }
    }

    /**
     * Same fields and byte layout as UnpaidOrder under the expired tag.
     */
    data class ExpiredUnpaidOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem.CommonItem>,
        val createdAt: Long,
        val expiredAt: Long,
        val orderTotalPrice: Double,
    ): ActivityDetail(type = ActivityDetailType.ORDER_EXPIRED_UNPAID_ORDER) {
        companion object {
            // used by framework Parcel factory
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ExpiredUnpaidOrder> =
                object : Parcelable.Creator<ExpiredUnpaidOrder> {
                    // Reads the ExpiredUnpaidOrder layout, which matches UnpaidOrder's.
                    override fun createFromParcel(source: Parcel): ExpiredUnpaidOrder =
                        ExpiredUnpaidOrder(
                            orderRefCode = source.readString()!!,
                            orderItems = (0 until source.readInt()).map {
                                parcelableCreator<OrderItem.CommonItem>().createFromParcel(source)
                            },
                            createdAt = source.readLong(),
                            expiredAt = source.readLong(),
                            orderTotalPrice = source.readDouble(),
                        )

                    override fun newArray(size: Int): Array<ExpiredUnpaidOrder?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the CommonItem bodies with no headers, followed by the two times and the total.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(orderRefCode)
                writeInt(orderItems.size)
                orderItems.forEach { item -> item.writeToParcel(dest, flags) }
                writeLong(createdAt)
                writeLong(expiredAt)
                writeDouble(orderTotalPrice)
            }
        }
    }

    /**
     * Paid order with CommonItem items, a purchase time, delivery status and info, and four
     * separate Double amounts. grandTotalPrice is stored as given and is not derived from the
     * other amounts here.
     */
    data class PaidOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem.CommonItem>,
        val purchasedAt: Long,
        val deliveryStatus: DeliveryStatus,
        val deliveryInfo: DeliveryInfo,
        val orderTotalPrice: Double,

        val deliveryFee: Double,
        val grandTotalPrice: Double,
        val discount: Double,
    ): ActivityDetail(type = ActivityDetailType.ORDER_PAID_ORDER) {
        companion object {
            // used by framework Parcel factory
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<PaidOrder> =
                object : Parcelable.Creator<PaidOrder> {
                    // deliveryStatus comes back through valueOf, which throws
                    // IllegalArgumentException for an unknown name. The four Doubles are read in
                    // the order total, fee, grand total, discount.
                    override fun createFromParcel(source: Parcel): PaidOrder =
                        PaidOrder(
                            orderRefCode = source.readString()!!,
                            orderItems = (0 until source.readInt()).map {
                                parcelableCreator<OrderItem.CommonItem>().createFromParcel(source)
                            },
                            purchasedAt = source.readLong(),
                            deliveryStatus = DeliveryStatus.valueOf(source.readString()!!),
                            deliveryInfo = DeliveryInfo.CREATOR.createFromParcel(source),
                            orderTotalPrice = source.readDouble(),
                            deliveryFee = source.readDouble(),
                            grandTotalPrice = source.readDouble(),
                            discount = source.readDouble()
                        )

                    // Allocates the typed array the Creator contract requires; every slot starts
                    // out null.
                    override fun newArray(size: Int): Array<PaidOrder?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The four trailing Doubles share a type, so reordering any two writes without matching
         * the reads causes no failure, only swapped amounts. For example, a fee of 5.0 could come
         * back as the discount.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(orderRefCode)
                writeInt(orderItems.size)
                orderItems.forEach { item -> item.writeToParcel(dest, flags) }
                writeLong(purchasedAt)
                writeString(deliveryStatus.name)
                deliveryInfo.writeToParcel(dest, flags)
                writeDouble(orderTotalPrice)
                writeDouble(deliveryFee)
                writeDouble(grandTotalPrice)
                writeDouble(discount)
            }
        }
    }

    /**
     * PaidOrder's fields plus an approver at the end. Unlike PaidOrder, the items are general
     * OrderItems written with their class names, so the two paid variants' bytes differ from the
     * item list onward.
     */
    data class PaidPharmaOrder(
        val orderRefCode: String,
        val orderItems: List<OrderItem>,
        val purchasedAt: Long,
        val deliveryStatus: DeliveryStatus,
        val deliveryInfo: DeliveryInfo,
        val orderTotalPrice: Double,

        val deliveryFee: Double,
        val grandTotalPrice: Double,
        val discount: Double,
        val approver: Approver
    ): ActivityDetail(type = ActivityDetailType.ORDER_PAID_PHARMACIST_CHAT) {
        companion object {
            // used by framework Parcel factory
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<PaidPharmaOrder> =
                object : Parcelable.Creator<PaidPharmaOrder> {
                    // Reads the items through readParcelable, then the PaidOrder fields in the
                    // same order, then the approver last.
                    override fun createFromParcel(source: Parcel): PaidPharmaOrder =
                        PaidPharmaOrder(
                            orderRefCode = source.readString()!!,
                            orderItems =
                                (0 until source.readInt())
                                    .map {
                                        // The loader of this class resolves each item's recorded
                                        // class name, and the !! throws if an entry decodes to
                                        // null.
                                        source.readParcelable<OrderItem>(PaidPharmaOrder::class.java.classLoader)!!
                                    },
                            purchasedAt = source.readLong(),
                            deliveryStatus = DeliveryStatus.valueOf(source.readString()!!),
                            deliveryInfo = DeliveryInfo.CREATOR.createFromParcel(source),
                            orderTotalPrice = source.readDouble(),
                            deliveryFee = source.readDouble(),
                            grandTotalPrice = source.readDouble(),
                            discount = source.readDouble(),
                            approver = parcelableCreator<Approver>().createFromParcel(source)
                        )

                    override fun newArray(size: Int): Array<PaidPharmaOrder?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Mirrors the creator: the items with class names, the purchase and delivery fields, the
         * four amounts, and the approver last.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(orderRefCode)
                writeInt(orderItems.size)
                orderItems.forEach { item -> writeParcelable(item, flags) }
                writeLong(purchasedAt)
                writeString(deliveryStatus.name)
                deliveryInfo.writeToParcel(dest, flags)
                writeDouble(orderTotalPrice)
                writeDouble(deliveryFee)
                writeDouble(grandTotalPrice)
                writeDouble(discount)
                approver.writeToParcel(dest, flags)
            }
        }
    }
}
