/*
 * Builds an object graph once in its constructor and exposes parts of it through the overrides of
 * uw0. The constructor first creates a few plain objects. It then runs a fixed sequence in which
 * each factory is wrapped by db2.c into an mb2 provider field. Later factories take earlier
 * providers, members of appComponent and components, the shared cache and owner as inputs. Groups
 * of providers are gathered by xp builders into kb2 chains, and each chain is consumed by one
 * further factory. The overrides read these providers at call time, and p() and s() also assemble
 * composite objects from many of them.
 */
package app.component;

import android.content.Context;

import java.util.Set;

public final class AppComponent4 extends uw0 {
    public final AppComponent appComponent;
    public final AppComponents components;
    public final td0 holder;
    public final x2_2 pool;
    public final e7.c_2 factory;
    public final vw0 owner;
    public final lg1 registry;
    public final x42 sinkInput;
    public final ik0 cache;
    public final mb2 apiProvider;
    public final mb2 loaderProvider;
    public final mb2 uriProvider;
    public final mb2 timerProvider;
    public final mb2 networkProvider;
    public final mb2 requestProvider;
    public final mb2 storageProvider;
    public final mb2 listProvider;
    public final mb2 statusProvider;
    public final er0 dispatcher;
    public final nx0 navigator;
    public final br0 bridge;
    public final kb2 chain;
    public final mb2 dataProvider;
    public final mb2 clientProvider;
    public final mb2 uiProvider;
    public final lk0 logger;
    public final kk0 metrics;
    public final mb2 handlerProvider;
    public final ip0 wrapper;
    public final mb2 eventProvider;
    public final md0 starter;
    public final mb2 decoder;
    public final mb2 encoder;
    public final mb2 reader;
    public final mb2 sender;
    public final mb2 receiver;
    public final kb2 listChain;
    public final mb2 queueProvider;
    public final nk0 scheduler;
    public final bl0 batcher;
    public final mb2 sourceProvider;
    public final kb2 batchChain;
    public final mb2 resolverProvider;
    public final mb2 routerProvider;
    public final gp0 notifier;
    public final cr0 trackerHelper;
    public final zq0 formatter;
    public final mb2 pageProvider;
    public final dr0 activator;
    public final kb2 streamChain;
    public final mb2 countProvider;
    public final mb2 combinedProvider;
    public final mb2 fetchProvider;
    public final al0 adapter;
    public final kb2 chain2;
    public final mb2 managerProvider;
    public final mb2 pollProvider;
    public final zk0 pollHelper;
    public final kb2 chain3;
    public final mb2 cacheProvider;
    public final mb2 clearProvider;
    public final kb2 chain4;
    public final mb2 hub;
    public final mb2 mapProvider;
    public final nk0 observer;
    public final mb2 inputProvider;
    public final md0 wrapper2;
    public final ar0 locator;
    public final kb2 chain5;
    public final mb2 outputProvider;
    public final mb2 deliveryProvider;
    public final vk0 flusher;
    public final mb2 timeProvider;
    public final mb2 checkProvider;
    public final rl0 refresher;
    public final kb2 chain6;
    public final mb2 filterProvider;
    public final kb2 chain7;
    public final mb2 dispatchProvider;
    public final mb2 nodeProvider;
    public final th0 helper2;
    public final kb2 chain8;
    public final mb2 finisher;
    public final mb2 openProvider;
    public final s50 sharedDispatcher;
    public final wi0 relay;
    public final mb2 connectProvider;
    public final gd0 closer;
    public final kb2 chain9;
    public final ym0 builder;
    public final mb2 stopProvider;
    public final kb2 chain10;
    public final mb2 rulesProvider;
    public final mb2 trigger;
    public final hp0 hint;
    public final hd0 resolver;
    public final kb2 chain11;
    public final mb2 statProvider;
    public final mb2 pipeline;
    public final mb2 sampler;
    public final br0 unwrapper;
    public final kb2 chain12;
    public final mb2 labelProvider;
    public final mb2 pathProvider;
    public final kb2 chain13;
    public final mb2 linkProvider;
    public final mb2 sinkProvider;
    public final mb2 sourceProvider2;
    public final du0 bridge2;
    public final kb2 chain14;
    public final mb2 holderProvider;
    public final mb2 gateProvider;
    public final mb2 finalProvider;

    /**
     * Statement order is the dependency order: a provider must be assigned before any later
     * factory names it. The fields are blank finals read by simple name, so moving a step above
     * one of its inputs stops the class from compiling rather than passing null.
     */
    public AppComponent4(AppComponent appComponent, final AppComponents components, final e7.c_2 factory, final vw0 owner) {
        // holder, pool and sinkInput are plain objects rather than providers, and they come first
        // because later steps take them: holder goes to loaderFactory, mapFactory and flusher,
        // pool to bridge, and sinkInput to sinkFactory.
        this.holder = new td0((unnamed.b_2) null);
        this.pool = new x2_2(null);
        this.sinkInput = new x42();
        this.appComponent = appComponent;
        this.components = components;
        this.factory = factory;
        this.owner = owner;
        this.registry = new lg1();
        {
            // cache is built from factory alone and is the most shared input here: fifteen
            // factories and objects below take it, from apiFactory and timerFactory through to
            // sampler, linkFactory and sinkFactory.
            this.cache = new ik0(factory);
            // apiProvider is paired with holder twice, in loaderFactory here and in mapFactory
            // later, so both read the same provider.
            final ih0 apiFactory = new ih0(components.mapperProvider, cache, appComponent.mapperModule, 1);
            this.apiProvider = db2.c(apiFactory);
            final hd0 loaderFactory = new hd0(holder,
                    apiProvider, 3);
            this.loaderProvider = db2.c(loaderFactory);
            // uriProvider feeds storageFactory and listFactory. timerProvider below is needed by
            // networkFactory, statusFactory and three listProvider-based factories, so both are
            // created this early.
            final mg0 uriFactory = new mg0(
                    appComponent.storeProvider, 1);
            this.uriProvider = db2.c(uriFactory);
            final rg0 timerFactory = new rg0(
                    cache, 1);
            this.timerProvider = db2.c(timerFactory);
            // networkProvider must exist before requestFactory and storageFactory, which both take
            // it; storageFactory reuses class ih0, as apiFactory does, but with other inputs and
            // trailing int 0 instead of 1.
            final kh0 networkFactory = new kh0(cache,
                    appComponent.settingsModule, timerProvider,
                    components.requestFactory,
                    0
            );
            this.networkProvider = db2.c(networkFactory);
            final eh0 requestFactory = new eh0(
                    components.timerFactory, networkProvider, 0
            );
            this.requestProvider = db2.c(requestFactory);
            final ih0 storageFactory = new ih0(
                    networkProvider, uriProvider,
                    kd.l_2.D, 0
            );
            this.storageProvider = db2.c(storageFactory);
            // listProvider is read by statusFactory, sourceFactory, checkFactory, pathFactory and
            // gateFactory; the middle three all take the shape (listProvider, o90.F,
            // timerProvider, 0) with different classes.
            final hh0 listFactory = new hh0(
                    uriProvider, requestProvider, appComponent.executorServiceProvider,
                    storageProvider, appComponent.pageExecutorProvider
            );
            this.listProvider = db2.c(listFactory);
            final lh0 statusFactory = new lh0(
                    listProvider, timerProvider
            );
            this.statusProvider = db2.c(statusFactory);
            // dispatcher depends only on owner. It is wrapped by navigator, which bridge pairs
            // with pool, and it is also passed directly into eventFactory and into the pr0 behind
            // inputProvider.
            this.dispatcher = new er0(owner);
            this.navigator = new nx0(dispatcher);
            this.bridge = new br0(pool, navigator, 1);
            final int setSize = kb2.c;
            // Every xp in this file is sized to the calls that follow it: the first argument
            // equals the number of d calls and the second the number of c calls, here two and
            // three. Keep both in step when adding or removing an entry.
            final xp builder = new xp(2, 3);
            builder.c(components.sessionFactory);
            builder.c(components.loggerFactory);
            builder.d(loaderProvider);
            builder.c(statusProvider);
            builder.d(bridge);
            // The chain outlives this block through the chain field, which toolbarFactory reads
            // just after the block closes; the resulting dataProvider later also feeds trigger.
            final kb2 toolbarChain = builder.e();
            this.chain = toolbarChain;
        }
        final xl0 toolbarFactory = new xl0(chain, 1);
        this.dataProvider = db2.c(toolbarFactory);
        // clientProvider is built from the constant h4.a_2.C rather than from other inputs. Seven
        // factories pair it with appComponent.executorServiceProvider, and p() reads its value as
        // emitter.
        this.clientProvider = db2.c(h4.a_2.C);
        final el0 uiFactory = new el0(clientProvider, appComponent.executorServiceProvider);
        this.uiProvider = db2.c(uiFactory);
        this.logger = new lk0(factory);
        this.metrics = new kk0(factory);
        final ti1 handlerFactory = new ti1(appComponent.jobProvider,
                appComponent.workerProvider, cache,
                metrics, components.adsProvider
        );
        this.handlerProvider = db2.c(handlerFactory);
        this.wrapper = new ip0(owner, 1);
        // eventFactory takes thirteen inputs, including handlerProvider, wrapper and dispatcher,
        // so those must be assigned first. eventProvider then feeds starter, batcher, adapter,
        // observer and sharedDispatcher, each paired with o90.F.
        final yg0 eventFactory = new yg0(
                components.timerFactory, appComponent.executorServiceProvider, appComponent.scheduledExecutorProvider,
                logger, cache, components.consentLoader,
                handlerProvider, wrapper, dispatcher,
                appComponent.notifierProvider, components.trackerProvider, appComponent.stateModule,
                components.adsProvider
        );
        this.eventProvider = db2.c(eventFactory);
        this.starter = new md0(eventProvider, o90.F, 1);
        // decoder and encoder share timerFactory, sharedProvider, logger, cache and jobProvider.
        // The pair is then consumed together by reader, combinedFactory, nodeFactory and
        // stopFactory.
        final by0 byteReaderFactory = new by0(
                components.timerFactory, appComponent.sharedProvider, appComponent.imageProvider,
                logger, cache, appComponent.jobProvider
        );
        this.decoder = db2.c(byteReaderFactory);
        final j21 byteWriterFactory = new j21(
                components.timerFactory, appComponent.sharedProvider, logger,
                cache, appComponent.jobProvider, appComponent.shareProvider,
                components.optionsProvider
        );
        this.encoder = db2.c(byteWriterFactory);
        this.reader = db2.c(new nl0(decoder, o90.F, encoder, 0));
        this.sender = db2.c(new gl0(clientProvider, appComponent.executorServiceProvider, 0));
        this.receiver = db2.c(new kl0(clientProvider, appComponent.executorServiceProvider, 0));
        final xp improvementsBuilder = new xp(1, 1);
        improvementsBuilder.c(components.proxyFactory);
        improvementsBuilder.d(receiver);
        final kb2 improvementsChain = improvementsBuilder.e();
        this.listChain = improvementsChain;
        final ao0 queueFactory = new ao0(improvementsChain, cache, 0);
        this.queueProvider = db2.c(queueFactory);
        // nk0 is used twice, here over queueProvider with 0 and later as observer over
        // eventProvider with 1. Each call site keeps its own trailing int, as do the other classes
        // reused in this constructor.
        this.scheduler = new nk0(queueProvider, o90.F, 0);
        this.batcher = new bl0(eventProvider, o90.F, 0);
        final jh0 sourceFactory = new jh0(
                listProvider, o90.F, timerProvider,
                0
        );
        this.sourceProvider = db2.c(sourceFactory);
        // batchChain gets six d and three c entries. dn0 turns it into resolverProvider, which
        // routerFactory consumes and g(), s() and finalFactory read.
        final xp batchBuilder = new xp(6, 3);
        batchBuilder.d(components.headerProvider);
        batchBuilder.d(components.cookieHandler);
        batchBuilder.c(components.pathFactory);
        batchBuilder.c(components.dnsProvider);
        batchBuilder.d(reader);
        batchBuilder.d(sender);
        batchBuilder.d(scheduler);
        batchBuilder.d(batcher);
        batchBuilder.c(sourceProvider);
        this.batchChain = batchBuilder.e();
        this.resolverProvider = db2.c(new dn0(batchChain, 0));
        // routerProvider is taken by notifier, helper2 and relay, each alongside owner; in p() its
        // value is passed to owner.b to obtain the affiliates set.
        final wl0 routerFactory = new wl0(resolverProvider, cache, appComponent.scheduledExecutorProvider);
        this.routerProvider = db2.c(routerFactory);
        this.notifier = new gp0(owner, routerProvider, 1);
        this.trackerHelper = new cr0(components.timerFactory, components.cacheFactory);
        this.formatter = new zq0(owner);
        // pageFactory uses trackerHelper and formatter from just above. pageProvider backs
        // activator here and, in p(), the value adapted by yq0.d.
        final ui0 pageFactory = new ui0(
                trackerHelper, components.timerFactory, appComponent.inlineProvider,
                formatter, components.networkRegistry
        );
        this.pageProvider = db2.c(pageFactory);
        this.activator = new dr0(pageProvider);
        // streamChain holds four component members plus uiProvider, starter, notifier and
        // activator. The countProvider built from it feeds deliveryFactory, samplerFactory,
        // gateFactory and finalFactory, and i() returns its value.
        final xp streamBuilder = new xp(5, 3);
        streamBuilder.d(components.clientFactory);
        streamBuilder.c(components.requestSigner);
        streamBuilder.c(components.userAgentFactory);
        streamBuilder.d(components.userAgentHolder);
        streamBuilder.d(uiProvider);
        streamBuilder.d(starter);
        streamBuilder.c(notifier);
        streamBuilder.d(activator);
        this.streamChain = streamBuilder.e();
        final jg0 countFactory = new jg0(streamChain, 1);
        this.countProvider = db2.c(countFactory);
        final ml0 combinedFactory = new ml0(decoder, encoder);
        this.combinedProvider = db2.c(combinedFactory);
        final dl0 fetchFactory = new dl0(clientProvider, appComponent.executorServiceProvider, 0);
        this.fetchProvider = db2.c(fetchFactory);
        this.adapter = new al0(eventProvider, o90.F, 0);
        // managerProvider, built from this chain, is read by gateFactory, finalFactory, d() and
        // s().
        final xp collectionBuilder = new xp(5, 2);
        collectionBuilder.d(components.proxyProvider);
        collectionBuilder.d(components.sslProvider);
        collectionBuilder.c(components.sslFactory);
        collectionBuilder.c(components.certFactory);
        collectionBuilder.d(combinedProvider);
        collectionBuilder.d(fetchProvider);
        collectionBuilder.d(adapter);
        this.chain2 = collectionBuilder.e();
        final bk0 managerFactory = new bk0(chain2, 1);
        this.managerProvider = db2.c(managerFactory);
        final il0 pollFactory = new il0(cache, appComponent.workerProvider, 1);
        this.pollProvider = db2.c(pollFactory);
        this.pollHelper = new zk0(pollProvider, o90.F, 0);
        final xp settingsBuilder = new xp(1, 1);
        settingsBuilder.c(components.pinFactory);
        settingsBuilder.d(pollHelper);
        this.chain3 = settingsBuilder.e();
        final mg0 cacheFactory = new mg0(chain3, 3);
        this.cacheProvider = db2.c(cacheFactory);
        final ol0 clearFactory = new ol0(clientProvider, appComponent.executorServiceProvider, 0);
        this.clearProvider = db2.c(clearFactory);
        final xp featuresBuilder = new xp(1, 1);
        featuresBuilder.c(components.hostFactory);
        featuresBuilder.d(clearProvider);
        this.chain4 = featuresBuilder.e();
        final ln0 hubFactory = new ln0(chain4, 1);
        this.hub = db2.c(hubFactory);
        final th0 mapFactory = new th0(holder, apiProvider, 1);
        this.mapProvider = db2.c(mapFactory);
        this.observer = new nk0(eventProvider, o90.F, 1);
        // inputProvider is shared by wrapper2 and refresher, both of which are also built with
        // owner.
        this.inputProvider = db2.c(new pr0(components.timerFactory, dispatcher,
                cache, appComponent.settingsModule, components.networkRegistry
        ));
        this.wrapper2 = new md0(owner, inputProvider);
        this.locator = new ar0(
                owner, components.mapperProvider,
                appComponent.settingsModule, cache, components.cacheFactory
        );
        // callBuilder is the largest chain, with eight d and three c entries. outputProvider comes
        // from it through ln0 with 0 and is read by finalFactory, p() and s(); hub uses the same
        // class ln0 with 1 over chain4.
        final xp callBuilder = new xp(8, 3);
        callBuilder.d(components.hostProvider);
        callBuilder.d(components.redirectProvider);
        callBuilder.d(components.retryProvider);
        callBuilder.c(components.retryFactory);
        callBuilder.c(components.timeoutFactory);
        callBuilder.c(components.limitFactory);
        callBuilder.d(components.limitProvider);
        callBuilder.d(mapProvider);
        callBuilder.d(observer);
        callBuilder.d(wrapper2);
        callBuilder.d(locator);
        this.chain5 = callBuilder.e();
        final ln0 outputFactory = new ln0(chain5, 0);
        this.outputProvider = db2.c(outputFactory);
        // deliveryProvider derives from countProvider; flusher combines it with holder, and p()
        // reads its value as store.
        final bg0 deliveryFactory = new bg0(countProvider, 1);
        this.deliveryProvider = db2.c(deliveryFactory);
        this.flusher = new vk0(holder, deliveryProvider, 1);
        final jl0 timeFactory = new jl0(clientProvider, appComponent.executorServiceProvider, 0);
        this.timeProvider = db2.c(timeFactory);
        final nh0 checkFactory = new nh0(
                listProvider, o90.F, timerProvider,
                0
        );
        this.checkProvider = db2.c(checkFactory);
        this.refresher = new rl0(owner, inputProvider, 1);
        // filterProvider, built from chain6, feeds pipelineFactory, gateFactory and finalFactory,
        // and m() returns its value.
        final xp messageBuilder = new xp(3, 2);
        messageBuilder.c(components.scriptRenderer);
        messageBuilder.d(flusher);
        messageBuilder.d(timeProvider);
        messageBuilder.c(checkProvider);
        messageBuilder.d(refresher);
        this.chain6 = messageBuilder.e();
        final xn0 filterFactory = new xn0(chain6, 0);
        this.filterProvider = db2.c(filterFactory);
        final xp pushBuilder = new xp(0, 1);
        pushBuilder.c(components.pushProvider);
        this.chain7 = pushBuilder.e();
        final sq0 dispatchFactory = new sq0(chain7);
        this.dispatchProvider = db2.c(dispatchFactory);
        final ll0 nodeFactory = new ll0(decoder, encoder, 0);
        this.nodeProvider = db2.c(nodeFactory);
        // helper2 is built directly rather than through db2.c. It joins nodeProvider in chain8,
        // and the finisher built from that chain is a finalFactory input.
        this.helper2 = new th0(owner, routerProvider, 2);
        final xp htmlBuilder = new xp(1, 1);
        htmlBuilder.d(nodeProvider);
        htmlBuilder.c(helper2);
        this.chain8 = htmlBuilder.e();
        final kf0 finisherFactory = new kf0(chain8, 2);
        this.finisher = db2.c(finisherFactory);
        final fl0 openFactory = new fl0(clientProvider, appComponent.executorServiceProvider, 0);
        this.openProvider = db2.c(openFactory);
        this.sharedDispatcher = new s50(eventProvider, o90.F, 1);
        this.relay = new wi0(owner, routerProvider, 2);
        // connectProvider is shared by closer and resolver, both built with owner; in p() its
        // value is adapted through yq0.c into sources.
        final ok0 connectFactory = new ok0(
                components.timerFactory, components.adsProvider, 3
        );
        this.connectProvider = db2.c(connectFactory);
        this.closer = new gd0(owner, connectProvider, 2);
        final xp shareBuilder = new xp(3, 2);
        shareBuilder.c(components.queueFactoryB);
        shareBuilder.d(openProvider);
        shareBuilder.d(sharedDispatcher);
        shareBuilder.c(relay);
        shareBuilder.d(closer);
        this.chain9 = shareBuilder.e();
        // builder goes to rulesFactory as a plain object, next to chain10, which carries only
        // stopProvider. stopFactory takes decoder, o90.F and encoder in the same order as reader
        // does.
        this.builder = new ym0(chain9);
        final jh0 stopFactory = new jh0(
                decoder, o90.F, encoder,
                2
        );
        this.stopProvider = db2.c(stopFactory);
        final xp recorderBuilder = new xp(1, 0);
        recorderBuilder.d(stopProvider);
        this.chain10 = recorderBuilder.e();
        final zm0 rulesFactory = new zm0(builder, chain10, o90.F,
                appComponent.scheduledExecutorProvider, 0);
        this.rulesProvider = db2.c(rulesFactory);
        // trigger reuses dataProvider from the first chain. hint over trigger joins resolver in
        // chain11, and the statProvider from that chain is combined with filterProvider into
        // pipeline, which is exposed only through o().
        final xn0 triggerFactory = new xn0(dataProvider, 1);
        this.trigger = db2.c(triggerFactory);
        this.hint = new hp0(trigger, 1);
        this.resolver = new hd0(owner, connectProvider, 4);
        final xp playerBuilder = new xp(1, 1);
        playerBuilder.c(hint);
        playerBuilder.d(resolver);
        this.chain11 = playerBuilder.e();
        final xl0 statFactory = new xl0(chain11, 2);
        this.statProvider = db2.c(statFactory);
        final gr0 pipelineFactory = new gr0(filterProvider, statProvider, 0);
        this.pipeline = db2.c(pipelineFactory);
        // sampler joins countProvider with cache. unwrapper alone fills chain12, and the
        // labelProvider built from it is read by finalFactory, n() and s().
        final s50 samplerFactory = new s50(countProvider, cache, 2);
        this.sampler = db2.c(samplerFactory);
        this.unwrapper = new br0(owner, sampler, 0);
        final xp downloadBuilder = new xp(1, 0);
        downloadBuilder.d(unwrapper);
        this.chain12 = downloadBuilder.e();
        final pg0 labelFactory = new pg0(chain12, 3);
        this.labelProvider = db2.c(labelFactory);
        final mh0 pathFactory = new mh0(
                listProvider, o90.F, timerProvider,
                0
        );
        this.pathProvider = db2.c(pathFactory);
        // chain13 joins batchFactory with pathProvider, and linkFactory combines it with
        // mapperProvider and cache into a gateFactory input.
        final xp downloadRangeBuilder = new xp(0, 2);
        downloadRangeBuilder.c(components.batchFactory);
        downloadRangeBuilder.c(pathProvider);
        this.chain13 = downloadRangeBuilder.e();
        final jh0 linkFactory = new jh0(components.mapperProvider,
                chain13, cache, 3);
        this.linkProvider = db2.c(linkFactory);
        // sinkInput is read only here. sinkProvider goes both to secondSourceFactory, together
        // with registry, and directly to gateFactory.
        final ui0 sinkFactory = new ui0(
                sinkInput, components.mapperProvider, appComponent.settingsModule,
                cache, appComponent.dateProvider, 1
        );
        this.sinkProvider = db2.c(sinkFactory);
        final xw0 secondSourceFactory = new xw0(
                registry, components.mapperProvider, sinkProvider
        );
        this.sourceProvider2 = db2.c(secondSourceFactory);
        this.bridge2 = new du0(owner, appComponent.executorServiceProvider);
        final xp storeRequestsBuilder = new xp(1, 1);
        storeRequestsBuilder.c(components.batchHolder);
        storeRequestsBuilder.d(bridge2);
        this.chain14 = storeRequestsBuilder.e();
        final mg0 holderFactory = new mg0(chain14, 2);
        this.holderProvider = db2.c(holderFactory);
        // gateFactory takes seventeen inputs, so it has to come after all of them; q() returns
        // gateProvider's value.
        final ix0 gateFactory = new ix0(
                managerProvider, countProvider, components.queueProvider,
                filterProvider, components.throttleProvider, appComponent.executorServiceProvider,
                linkProvider, listProvider, sourceProvider2,
                sinkProvider, appComponent.notifierProvider, holderProvider, appComponent.jobProvider,
                appComponent.workerProvider, appComponent.imageProvider, appComponent.shareProvider, hub
        );
        this.gateProvider = db2.c(gateFactory);
        // finalFactory gets the same eleven providers, in the same order, that s() reads to build
        // l71; r() returns what finalProvider yields.
        final x61 finalFactory = new x61(managerProvider, hub,
                resolverProvider, countProvider, outputProvider, rulesProvider,
                components.throttleProvider, dispatchProvider, filterProvider, labelProvider,
                finisher);
        this.finalProvider = db2.c(finalFactory);
    }

    /**
     * Several objects are constructed anew on each call: tokenHost, network, client and sources.
     * The rest come from providers, factory fields and components.
     */
    @Override
    public final tw0 p() {
        final ji1 input = (ji1) factory.input;
        jz1.c(input);
        final ai1 output = (ai1) factory.output;
        jz1.c(output);
        final gn0 gn0 = (gn0) dataProvider.a();
        final kn0 kn0 = (kn0) outputProvider.a();
        final wg1 scheduledExecutor = components.appContext.scheduledExecutorProvider;
        // factory.output is read, cast and passed through jz1.c three separate times here: once
        // for client, once for tokenHost and once for the returned tw0.
        final ai1 output2 = (ai1) factory.output;
        jz1.c(output2);
        final String tag = (String) factory.tag;
        final z31 signer = (z31) components.signerProvider.a();
        final di1 period = factory.period();
        final lm0 tokenHost = new lm0(output2, tag, signer, period);
        final mo0 emitter = (mo0) clientProvider.a();
        final int setCapacity = is1.C;
        // hs1 is sized to the calls that follow it: two here for one q and one p call.
        // sourceBuilder uses three, for one q and two p calls.
        final hs1 clientBuilder = new hs1(2);
        clientBuilder.q(components.appContext.clientFactory);
        final oz0 config = (oz0) components.configProvider.a();
        final l70 constraints = m70.a;
        jz1.c(constraints);
        clientBuilder.p(new bq0(config, constraints));
        final is1 seq = clientBuilder.r();
        final nn0 network = new nn0(seq);
        final xj0 client = new xj0(input, output, gn0, kn0, scheduledExecutor, tokenHost, emitter, network);
        final Context context = (Context) components.mapperProvider.a();
        // owner is declared as vw0 yet assigned to a yq0 variable, so vw0 must be a subtype of
        // yq0; its fields b and a supply repository and podList.
        final yq0 podSource = owner;
        final nb0 repository = podSource.b;
        final nr0 podList = podSource.a;
        jz1.c(podList);
        final hs1 sourceBuilder = new hs1(3);
        // The set that owner.b derives from routerProvider's value goes in through q. The page and
        // connect values are then adapted by yq0.d and yq0.c and added through p.
        final Set affiliates = owner.b((vl0) routerProvider.a());
        jz1.c(affiliates);
        sourceBuilder.q(affiliates);
        sourceBuilder.p(yq0.d((rr0) pageProvider.a()));
        sourceBuilder.p(yq0.c((ll1) connectProvider.a()));
        final is1 seq2 = sourceBuilder.r();
        final vp0 sources = new vp0(seq2);
        final xm0 config2 = (xm0) rulesProvider.a();
        final qn0 queue = (qn0) components.queueProvider.a();
        final mk0 store = (mk0) deliveryProvider.a();
        final ai1 output3 = (ai1) factory.output;
        jz1.c(output3);
        final co1 clipboardHost = (co1) appComponent.clipboardProvider.a();
        return new tw0(client, context, repository, podList, sources, config2, queue, store, output3, clipboardHost);
    }

    @Override
    public final l71 s() {
        // Builds a new l71 on each call from eleven providers. Only throttle is read from
        // components; the rest are this class's own providers.
        final nm0 display = (nm0) managerProvider.a();
        final fq0 gate = (fq0) hub.a();
        final cn0 writer = (cn0) resolverProvider.a();
        final in0 tracker = (in0) countProvider.a();
        final kn0 loader = (kn0) outputProvider.a();
        final xm0 config = (xm0) rulesProvider.a();
        final to0 throttle = (to0) components.throttleProvider.a();
        final rq0 dispatcher = (rq0) dispatchProvider.a();
        final wn0 filter = (wn0) filterProvider.a();
        final lq0 mediator = (lq0) labelProvider.a();
        final ro0 processor = (ro0) finisher.a();
        return new l71(display, gate, writer, tracker, loader, config, throttle, dispatcher, filter, mediator, processor);
    }

    /**
     * d() and each accessor below return one provider's value cast to its type, fetched at call
     * time.
     */
    @Override
    public final nm0 d() {
        final nm0 nm0 = (nm0) managerProvider.a();
        return nm0;
    }

    @Override
    public final cn0 g() {
        final cn0 cn0 = (cn0) resolverProvider.a();
        return cn0;
    }

    @Override
    public final gn0 h() {
        final gn0 gn0 = (gn0) dataProvider.a();
        return gn0;
    }

    @Override
    public final in0 i() {
        final in0 in0 = (in0) countProvider.a();
        return in0;
    }

    @Override
    public final wn0 m() {
        final wn0 wn0 = (wn0) filterProvider.a();
        return wn0;
    }

    @Override
    public final lq0 n() {
        final lq0 lq0 = (lq0) labelProvider.a();
        return lq0;
    }

    @Override
    public final fr0 o() {
        final fr0 fr0 = (fr0) pipeline.a();
        return fr0;
    }

    @Override
    public final gx0 q() {
        final gx0 gx0 = (gx0) gateProvider.a();
        return gx0;
    }

    @Override
    public final v61 r() {
        final v61 v61 = (v61) finalProvider.a();
        return v61;
    }
}
