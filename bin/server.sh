#!/usr/bin/env bash
# The program's server: WildFly 26.1.3.Final (from Maven Central) in .run/, MariaDB, the built deployments.
#
#   bin/server.sh build      build the artifacts (mvn -DskipTests package) when missing or older than a source
#   bin/server.sh provision  unpack and configure WildFly once (again when this file changes)
#   bin/server.sh deploy     copy the built artifacts (DEPLOYMENTS below) into the server
#   bin/server.sh start      provision, database, deploy, start in the background; waits until the
#                            deployments are done and fails, printing the log's errors, if one failed
#   bin/server.sh run        start, print the URLs, follow the log; Ctrl-C stops the server
#   bin/server.sh stop       stop the server
#
# Environment: ELRINIX_DB       database name (default elrinix), created when missing
#              ELRINIX_DB_FRESH=1  drop and create the database first (the integration tests do)
set -euo pipefail

ROOT=$(cd "$(dirname "$0")/.." && pwd)
RUN=$ROOT/.run
WILDFLY_VERSION=26.1.3.Final
HIBERNATE_VERSION=5.1.17.Final
MARIADB_DRIVER_VERSION=2.7.12
export JBOSS_HOME=$RUN/wildfly-$WILDFLY_VERSION
DB=${ELRINIX_DB:-elrinix}
PIDFILE=$RUN/wildfly.pid
LOG=$JBOSS_HOME/standalone/log/server.log

# Built artifacts the server runs, relative to the project root. Add later parts here.
DEPLOYMENTS=(
    ear/elrinix-platform/target/elrinix-platform.ear
    ear/elrinix-elearning/target/elrinix-elearning.ear
    009_web/target/mobile-web.war
    stubs/cas-sso/target/sso.war
    012_web/target/oa.war
    007_dataimport/target/dataimport.war
    002_filesys/target/exploded/file-storage.war
    ear/elrinix-pspm-sa-oa/target/elrinix-pspm-sa-oa.ear
    ear/elrinix-pspm-sa-sd-sc/target/elrinix-pspm-sa-sd-sc.ear
    stubs/connector/ear/target/educational-connector.ear
    stubs/console/ear/target/elrinix-console.ear
)

# The server's options (system properties); the datasource's database comes from elrinix.db.
SERVER_OPTS=(
    -Delrinix.db="$DB"
)

# What to open once the server is up ("URL  what").
URLS=(
    "http://localhost:8080/  WildFly (remote EJB callers: remote+http://localhost:8080, user ejb-client-user)"
    "http://localhost:8080/mobile-web/mobile/getNameAndRoles?username=admin  the mobile API (/mobile-web/mobile/...; no sign-in)"
    "http://localhost:8080/oa/  the platform (sign in as admin at the CAS stand-in)"
    "http://localhost:8080/sso/login  the CAS stand-in's sign-in"
    "http://localhost:8080/exam/  exam scores (each user lands on their role's page)"
    "http://localhost:8080/pspm-sa-oa/  office automation (sign in as admin; card machines: /pspm-sa-oa/cardScanDetailWS?wsdl)"
    "http://localhost:8080/dataimport/import?diArg=0  the data import (users; diArg=44: students)"
    "http://localhost:8080/file-storage/upload  the file server's upload page"
)

say() { echo "[server] $*"; }
die() { echo "[server] ERROR: $*" >&2; exit 1; }

mvn_get() {  # mvn_get GOAL ARTIFACT DIR: a dependency-plugin goal on one artifact, outside the reactor
    mvn -B -N -f "$ROOT/pom.xml" "dependency:$1" -Dartifact="$2" -DoutputDirectory="$3" -Dmdep.overWriteReleases=true \
        >"$RUN/mvn.log" 2>&1 || { cat "$RUN/mvn.log"; die "mvn dependency:$1 $2 failed"; }
}

provision() {
    # Debian's ffmpeg makes the file server's video thumbnails (its ffmpeg.exe links to /usr/bin/ffmpeg)
    command -v ffmpeg >/dev/null || { say "installing ffmpeg"; apt-get update -q && apt-get install -y -q ffmpeg; }
    local key
    key=$(sha1sum "$ROOT/bin/server.sh" | cut -d' ' -f1)
    if [ -f "$JBOSS_HOME/.provisioned" ] && [ "$(cat "$JBOSS_HOME/.provisioned")" = "$key" ]; then
        return
    fi
    ! running || die "a server is running; stop it first (bin/server.sh stop)"
    say "provisioning WildFly $WILDFLY_VERSION in $JBOSS_HOME"
    rm -rf "$JBOSS_HOME" "$RUN/jars"
    mkdir -p "$RUN/jars"
    mvn_get unpack "org.wildfly:wildfly-dist:$WILDFLY_VERSION:zip" "$RUN"
    mvn_get copy "org.hibernate:hibernate-core:$HIBERNATE_VERSION" "$RUN/jars"
    mvn_get copy "org.hibernate:hibernate-entitymanager:$HIBERNATE_VERSION" "$RUN/jars"
    mvn_get copy "org.mariadb.jdbc:mariadb-java-client:$MARIADB_DRIVER_VERSION" "$RUN/jars"

    # Hibernate 5.1 as module org.hibernate:5.1 (persistence.xml: jboss.as.jpa.providerModule): its JPA
    # queries take the code's JDBC-style "?" with setParameter(1, ...); 5.2 counts those from 0, 5.3+
    # rejects them. WildFly's own integration for Hibernate 5.1 (jipijapa-hibernate5) goes beside it,
    # so that it binds to these Hibernate classes.
    local jipijapa
    jipijapa=$(ls "$JBOSS_HOME"/modules/system/layers/base/org/hibernate/jipijapa-hibernate5/main/jipijapa-hibernate5-*.jar)
    cat > "$RUN/configure.cli" <<EOF
embed-server --server-config=standalone.xml --std-out=discard
module add --name=org.hibernate --slot=5.1 --resources=$RUN/jars/hibernate-core-$HIBERNATE_VERSION.jar:$RUN/jars/hibernate-entitymanager-$HIBERNATE_VERSION.jar:$jipijapa --export-dependencies=org.javassist --dependencies=javax.api,javax.annotation.api,javax.enterprise.api,javax.persistence.api,javax.transaction.api,javax.validation.api,javax.xml.bind.api,com.sun.xml.bind,com.fasterxml.classmate,org.antlr,org.dom4j,org.jboss.as.jpa.spi,org.jboss.jandex,org.jboss.logging,org.jboss.vfs,org.hibernate.commons-annotations,net.bytebuddy
module add --name=org.mariadb.jdbc --resources=$RUN/jars/mariadb-java-client-$MARIADB_DRIVER_VERSION.jar --dependencies=javax.api,javax.transaction.api
/subsystem=datasources/jdbc-driver=mariadb:add(driver-name=mariadb, driver-module-name=org.mariadb.jdbc, driver-class-name=org.mariadb.jdbc.Driver)
data-source add --name=ElrinixDS --jndi-name=java:jboss/datasources/ElrinixDS --driver-name=mariadb --connection-url="jdbc:mariadb://127.0.0.1:3306/\${elrinix.db:elrinix}?useUnicode=true&characterEncoding=utf8" --user-name=root --min-pool-size=2 --max-pool-size=40 --check-valid-connection-sql="select 1" --validate-on-match=true --background-validation=false
/socket-binding-group=standard-sockets/socket-binding=license:add(port=4447)
/subsystem=undertow/server=default-server/http-listener=license:add(socket-binding=license)
/subsystem=remoting/http-connector=license-connector:add(connector-ref=license, sasl-authentication-factory=application-sasl-authentication)
/subsystem=ejb3/service=remote:list-add(name=connectors, value=license-connector)
/socket-binding-group=standard-sockets/socket-binding=connector:add(port=4455)
/subsystem=undertow/server=default-server/http-listener=connector:add(socket-binding=connector)
/subsystem=remoting/http-connector=connector-remoting:add(connector-ref=connector, sasl-authentication-factory=application-sasl-authentication)
/subsystem=ejb3/service=remote:list-add(name=connectors, value=connector-remoting)
stop-embedded-server
EOF
    "$JBOSS_HOME/bin/jboss-cli.sh" --file="$RUN/configure.cli" >"$RUN/configure.log" 2>&1 \
        || { cat "$RUN/configure.log"; die "configuring WildFly failed"; }
    # the user RemoteEjbUtil signs in with
    "$JBOSS_HOME/bin/add-user.sh" -s -a -u ejb-client-user -p CHANGE_ME
    # the user 008's ConsoleRemoteEjbInvoke signs in with at license.example:4447 (the console stand-in; port 4447
    # above); add-user.sh refuses its name, so its line is written as add-user.sh writes one (MD5 of user:realm:password)
    printf '\n<remote-username>=%s\n' "$(printf '%s' '<remote-username>:ApplicationRealm:<remote-password>' | md5sum | cut -d' ' -f1)" \
        >> "$JBOSS_HOME/standalone/configuration/application-users.properties"
    # the user 001's RemoteEjbUtil signs in with at edu-connector.example/access.connector.example:4455 (the
    # connector stand-in, stubs/connector; port 4455 above)
    "$JBOSS_HOME/bin/add-user.sh" -s -a -u ejb-user -p YOUR_EJB_PASSWORD
    sed -i -e 's/-Xmx512m/-Xmx1536m/' -e 's/MaxMetaspaceSize=256m/MaxMetaspaceSize=768m/' "$JBOSS_HOME/bin/standalone.conf"
    # the outside servers' names (license.example) -> this machine; a JVM option, read before the server's own
    echo "JAVA_OPTS=\"\$JAVA_OPTS -Djdk.net.hosts.file=$RUN/hosts\"" >> "$JBOSS_HOME/bin/standalone.conf"
    echo "$key" > "$JBOSS_HOME/.provisioned"
    say "provisioned"
}

sql() { "$(command -v mariadb || command -v mysql)" -uroot -h127.0.0.1 --protocol=tcp -e "$1"; }

database() {
    if ! sql "select 1" >/dev/null 2>&1; then
        say "starting MariaDB"
        start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd
        for _ in $(seq 1 60); do sql "select 1" >/dev/null 2>&1 && break; sleep 1; done
        sql "select 1" >/dev/null || die "MariaDB does not answer on 127.0.0.1:3306"
    fi
    if [ "${ELRINIX_DB_FRESH:-}" = 1 ]; then sql "DROP DATABASE IF EXISTS \`$DB\`"; fi
    sql "CREATE DATABASE IF NOT EXISTS \`$DB\` CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci"
    say "database $DB"
}

deploy() {
    local dir=$JBOSS_HOME/standalone/deployments a
    for a in "${DEPLOYMENTS[@]}"; do
        [ -e "$ROOT/$a" ] || die "$a is missing: build first (mvn -B -DskipTests package)"
    done
    find "$dir" -mindepth 1 -maxdepth 1 ! -name README.txt -exec rm -rf {} +
    # an exploded deployment (a folder) is copied whole, links kept, and marked to deploy
    for a in "${DEPLOYMENTS[@]}"; do cp -r "$ROOT/$a" "$dir/"; [ -f "$ROOT/$a" ] || touch "$dir/${a##*/}.dodeploy"; done
    say "deployed: ${DEPLOYMENTS[*]##*/}"
}

build() {
    local a oldest=
    for a in "${DEPLOYMENTS[@]}"; do
        [ -e "$ROOT/$a" ] || { oldest=; break; }
        [ -n "$oldest" ] && [ "$ROOT/$a" -nt "$oldest" ] || oldest=$ROOT/$a
    done
    if [ -z "$oldest" ] || [ -n "$(cd "$ROOT" && find . \( -name .git -o -name .run -o -name target \) -prune \
            -o -type f -newer "$oldest" -print -quit)" ]; then
        say "building (mvn -B -q -DskipTests package)"
        (cd "$ROOT" && mvn -B -q -DskipTests package)
    fi
}

running() { [ -f "$PIDFILE" ] && kill -0 "$(cat "$PIDFILE")" 2>/dev/null; }

start() {
    ! running || die "a server is already running (pid $(cat "$PIDFILE")); bin/server.sh stop"
    ! (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null || die "port 8080 is taken by another program"
    provision
    database
    deploy
    # the hosts file the server resolves names from: bin/hosts and this machine's own name (InetAddress.getLocalHost)
    { cat "$ROOT/bin/hosts"; echo "127.0.0.1 $(hostname)"; } > "$RUN/hosts"
    rm -f "$LOG"
    say "starting WildFly (log: $LOG)"
    local t0=$SECONDS
    LAUNCH_JBOSS_IN_BACKGROUND=1 JBOSS_PIDFILE=$PIDFILE \
        nohup "$JBOSS_HOME/bin/standalone.sh" "${SERVER_OPTS[@]}" >"$RUN/console.log" 2>&1 </dev/null &
    # the boot ends with WFLYSRV0025 (started) or WFLYSRV0026 (started with errors), after the deployments
    until grep -qE 'WFLYSRV002[56]' "$LOG" 2>/dev/null; do
        if [ $((SECONDS - t0)) -gt 600 ] || { [ $((SECONDS - t0)) -gt 10 ] && ! running; }; then
            tail -50 "$RUN/console.log"; stop; die "WildFly did not start"
        fi
        sleep 1
    done
    local failed
    failed=$(cd "$JBOSS_HOME/standalone/deployments" && ls -- *.failed 2>/dev/null || true)
    # a deployment that failed, any ERROR, or a table the schema update could not make
    local errors=' ERROR |GenerationTarget encountered exception'
    if [ -n "$failed" ] || grep -qE "$errors" "$LOG"; then
        echo "---- errors in $LOG:" >&2
        grep -E "$errors|Caused by|WFLYCTL0186|WFLYCTL0412|^ +service " "$LOG" | cut -c1-600 | awk '!seen[$0]++' | head -100 >&2 || true
        stop
        die "the server started with errors${failed:+; failed: $failed}"
    fi
    say "up in $((SECONDS - t0)) s, deployments OK"
}

stop() {
    if running; then
        say "stopping WildFly"
        "$JBOSS_HOME/bin/jboss-cli.sh" -c --command=:shutdown >/dev/null 2>&1 || kill "$(cat "$PIDFILE")" || true
        for _ in $(seq 1 60); do running || break; sleep 1; done
        running && kill -9 "$(cat "$PIDFILE")"
    fi
    rm -f "$PIDFILE"
}

run() {
    start
    echo
    for u in "${URLS[@]}"; do echo "    $u"; done
    echo
    say "Ctrl-C stops the server"
    tail -n 0 -f "$LOG" &
    local tailpid=$!
    trap "stop; kill $tailpid; exit 0" INT TERM HUP
    while running; do sleep 2; done
    kill $tailpid
}

case "${1:-}" in
    build) build ;;
    provision) provision ;;
    deploy) deploy ;;
    start) start ;;
    stop) stop ;;
    run) run ;;
    *) sed -n '2,15p' "$0"; exit 2 ;;
esac
