#!/usr/bin/env bash
# Links every file of SRC into DEST (a tree of symbolic links), leaving out EXCLUDES: paths relative
# to SRC, files or folders, separated by white space. Both compilers read DEST, so one list in the
# pom keeps a file out of javac and kotlinc alike without moving it.
set -euo pipefail
SRC=${1:?usage: filter-sources.sh SRC DEST EXCLUDES}
DEST=${2:?usage: filter-sources.sh SRC DEST EXCLUDES}
EXCLUDES=${3:-}
rm -rf "$DEST"
mkdir -p "$DEST"
cp -as "$(cd "$SRC" && pwd)/." "$DEST/"
for path in $EXCLUDES; do
  [ -e "$DEST/$path" ] || [ -L "$DEST/$path" ] || { echo "filter-sources.sh: no $path in $SRC" >&2; exit 1; }
  rm -rf "${DEST:?}/$path"
done
