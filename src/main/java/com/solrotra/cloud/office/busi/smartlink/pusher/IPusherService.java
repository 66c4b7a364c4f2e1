/*
 * Defines a Binder interface for chat notifications, marking conversation messages read and
 * syncing the badge, with AIDL-style marshalling written by hand. A service subclasses Stub and
 * implements the three methods; a client turns its IBinder into an IPusherService through
 * Stub.asInterface. Cross-process calls go through Proxy, which writes the descriptor and
 * arguments into a Parcel and sends a transaction code; Stub.onTransact checks the descriptor,
 * reads arguments in the same order and calls the implementation.
 */
package com.solrotra.cloud.office.busi.smartlink.pusher;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Pusher服务AIDL
 *
 */
public interface IPusherService extends IInterface {

    /**
     * 发送通知消息.
     *
     * @param jsonChatMessage
     */
    void notifyMessage(String jsonChatMessage) throws RemoteException;

    /**
     * 已读会话消息
     *
     * @param conversationId
     * @param readCount
     */
    void readMessage(String conversationId, int readCount) throws RemoteException;

    /**
     * 同步角标
     * @param badgerNum
     * @throws RemoteException
     */
    void syncBadger(int badgerNum) throws RemoteException;

    /**
     * Binder base that turns incoming transactions into calls on the subclass's implementation of
     * the three methods.
     */
    abstract class Stub extends Binder implements IPusherService {
        private static final String DESCRIPTOR = "com.solrotra.cloud.office.busi.smartlink.pusher.IPusherService";
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION; Proxy sends these same
         * constants, so renumbering on one side alone would route calls to the wrong method.
         */
        static final int TRANSACTION_notifyMessage = 1;
        static final int TRANSACTION_readMessage = 2;
        static final int TRANSACTION_syncBadger = 3;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface can return it to
            // callers in the same process.
            super.attachInterface(this, DESCRIPTOR);
        }

        // 本地对象直接返回，否则包装为Proxy
        public static IPusherService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
                // The instanceof check means an object registered under this descriptor that does
                // not implement IPusherService is wrapped in a Proxy too.
                return (iInterface != null && iInterface instanceof IPusherService) ? (IPusherService) iInterface : new Stub.Proxy(obj);
            }
        }

        // 请求和返回
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
            switch (code) {
                case TRANSACTION_notifyMessage:
                    // Throws SecurityException for a parcel not written with this descriptor,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    this.notifyMessage(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_readMessage:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the string before the int, the order Proxy.readMessage writes them.
                    this.readMessage(data.readString(), data.readInt());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_syncBadger:
                    data.enforceInterface(DESCRIPTOR);
                    this.syncBadger(data.readInt());
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    // Answers the descriptor query Binder sends as INTERFACE_TRANSACTION; no
                    // interface token is checked for it.
                    reply.writeString(DESCRIPTOR);
                    return true;
            }
            return super.onTransact(code, data, reply, flag);
        }

        public IBinder asBinder() {
            return this;
        }

        // Proxy类
        private static class Proxy implements IPusherService {
            /**
             * Remote binder that every call transacts on; asBinder returns it so the proxy can be
             * passed on.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public void notifyMessage(String jsonChatMessage) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(jsonChatMessage);
                    // Flag 0 makes the call synchronous: transact blocks until the remote
                    // onTransact finishes and fills reply.
                    this.mRemote.transact(TRANSACTION_notifyMessage, data, reply, 0);
                    // Rethrows here any exception the remote side wrote into the reply.
                    reply.readException();
                } finally {
                    // Both parcels come from a pool via obtain, so finally recycles them even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void readMessage(String conversationId, int readCount) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(conversationId);
                    data.writeInt(readCount);
                    this.mRemote.transact(TRANSACTION_readMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void syncBadger(int badgerNum) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(badgerNum);
                    this.mRemote.transact(TRANSACTION_syncBadger, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
