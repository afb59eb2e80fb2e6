package ixtebex

/**
 * Data source of the doctor-order (IxteBex) domain; [IxteBexRepository] is the network one.
 */
interface IxteBexDataSource
